#!/usr/bin/env bash
# Developer check: compiles every source (src/main/java, stubs/java, R) with javac, leaving out
# round by round the files that fail, and prints the first-round errors of the files under the
# given paths (all files when none). With --write it puts the files left out into pom.xml's
# exclude list. BUILD_DIR (default target) is the Maven build folder to use.
set -uo pipefail
cd "$(dirname "$0")/.."
write=0
[ "${1:-}" = "--write" ] && { write=1; shift; }
bd=${BUILD_DIR:-$PWD/target}
mvn -B -q -Dbuild.dir="$bd" generate-sources > "$bd.gen.log" 2>&1 || { cat "$bd.gen.log"; exit 1; }
[ -s "$bd/cp.txt" ] || mvn -B -q -Dbuild.dir="$bd" dependency:build-classpath -Dmdep.outputFile="$bd/cp.txt" > /dev/null
cp="$bd/classes:$(cat "$bd/cp.txt")"
tmp=$(mktemp -d)
find src/main/java stubs/java "$bd/generated-sources/r" -name '*.java' | sort > "$tmp/ok"
: > "$tmp/out"
round=0
while :; do
  round=$((round+1))
  rm -rf "$tmp/c"; mkdir "$tmp/c"
  javac -proc:none -nowarn -encoding UTF-8 -source 8 -target 8 -Xmaxerrs 100000 -d "$tmp/c" -cp "$cp" @"$tmp/ok" > "$tmp/log" 2>&1
  [ $round = 1 ] && cp "$tmp/log" "$tmp/first"
  grep 'error:' "$tmp/log" | sed 's/:[0-9]*: error:.*//' | sort -u > "$tmp/bad"
  [ -s "$tmp/bad" ] || break
  cat "$tmp/bad" >> "$tmp/out"
  grep -v -x -F -f "$tmp/bad" "$tmp/ok" > "$tmp/ok2"; mv "$tmp/ok2" "$tmp/ok"
done
sed -i "s#^$PWD/##" "$tmp/out"
if [ $# -gt 0 ]; then
  for p in "$@"; do grep -A3 "^$p\|^$PWD/$p" "$tmp/first" || true; done
  echo "left out under the paths:"; for p in "$@"; do grep "^$p" "$tmp/out" || true; done
else
  cat "$tmp/first"
fi
echo "jcheck: $(wc -l < "$tmp/ok") files compile, $(wc -l < "$tmp/out") left out"
if [ $write = 1 ]; then
  python3 - "$tmp/out" "$tmp/pom.xml" <<'PY'
import re, sys
out = sorted(l.strip() for l in open(sys.argv[1]) if l.strip())
pats = []
for f in out:
    for root in ("src/main/java/", "stubs/java/"):
        if f.startswith(root):
            pats.append(f[len(root):])
body = "".join("            <exclude>%s</exclude>\n" % p for p in pats)
s = open("pom.xml").read()
s = re.sub(r"(<excludes>\n)(.*?)(          </excludes>)", lambda m: m.group(1) + body + m.group(3), s, flags=re.S)
open(sys.argv[2], "w").write(s)
PY
  cp "$tmp/pom.xml" pom.xml.$$ && mv pom.xml.$$ pom.xml
fi
rm -rf "$tmp"
