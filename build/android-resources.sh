#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path
# (target/classes) and runs Debian's aapt once to make R for the app and every library with
# resources, plus the resource apk that Robolectric reads.
set -euo pipefail
base=$1
target=$2
aars=$target/aar-deps
out=$target/aar
rdir=$target/generated-sources/r
mkdir -p "$out" "$target/classes" "$rdir"
resargs=()
packages=()
for aar in $(find "$aars" -name '*.aar' | sort); do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt 10 reads neither <id name=".."/> nor format= on android: attributes
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g'
      # nor a forward reference to an id that a later view of the same layout declares
      find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*' || true
  done
  if [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
    resargs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
appres=()
[ -d "$base/src/main/res" ] && appres=(-S "$base/src/main/res")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${appres[@]}" "${resargs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$rdir" -F "$target/resources.ap_" --extra-packages "$extra"
