// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): only the members this app calls.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the media of the chosen MIME types (MediaStore, or the public Pictures/Movies folder when
 * that has none) in a grid. Taps pick up to maxSelectable items and "使用" returns RESULT_OK with
 * their content Uris and file paths; with capture on, "拍照" returns the photo taken instead.
 */
public class MatisseActivity extends Activity {
    private static final int REQUEST_CAPTURE = 24;

    private final List<Uri> uris = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final ArrayList<Integer> selected = new ArrayList<>();
    private Button applyButton;
    private BaseAdapter adapter;
    private Uri captureUri;
    private String capturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (SelectionSpec.themeId != 0) {
            setTheme(SelectionSpec.themeId);
        }
        super.onCreate(savedInstanceState);
        if (SelectionSpec.orientation != -1) {
            setRequestedOrientation(SelectionSpec.orientation);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        // With capture on but no capture strategy, this stub just leaves the camera button out;
        // Matisse throws a RuntimeException when its activity starts.
        if (SelectionSpec.capture && SelectionSpec.captureStrategy != null) {
            Button camera = new Button(this);
            camera.setText("拍照");
            camera.setOnClickListener(v -> capture());
            bar.addView(camera);
        }
        applyButton = new Button(this);
        applyButton.setOnClickListener(v -> {
            ArrayList<Uri> pickedUris = new ArrayList<>();
            ArrayList<String> pickedPaths = new ArrayList<>();
            for (int index : selected) {
                pickedUris.add(uris.get(index));
                pickedPaths.add(paths.get(index));
            }
            finishWith(pickedUris, pickedPaths);
        });
        bar.addView(applyButton);
        root.addView(bar);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        loadMedia();
        updateApplyButton();
    }

    private void loadMedia() {
        List<String> types = new ArrayList<>();
        StringBuilder marks = new StringBuilder();
        for (MimeType type : SelectionSpec.mimeTypes) {
            types.add(type.toString());
            marks.append(marks.length() == 0 ? "?" : ",?");
        }
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE};
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                MediaStore.Files.FileColumns.MIME_TYPE + " IN (" + marks + ")", types.toArray(new String[0]),
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String mime = cursor.getString(2);
                Uri base = mime.startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                uris.add(ContentUris.withAppendedId(base, cursor.getLong(0)));
                paths.add(cursor.getString(1));
            }
        } catch (RuntimeException e) {
            // No media provider here: fall back to the public folders below.
        }
        if (!uris.isEmpty()) {
            return;
        }
        // Scanning the public Pictures and Movies folders, and handing back file: Uris for what it
        // finds, is this stub's own fallback; Matisse lists only what MediaStore gives and returns
        // content Uris.
        for (String folder : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES}) {
            File[] files = Environment.getExternalStoragePublicDirectory(folder).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                MimeType type = typeOf(file.getName());
                if (file.isFile() && type != null && SelectionSpec.mimeTypes.contains(type)) {
                    uris.add(Uri.fromFile(file));
                    paths.add(file.getAbsolutePath());
                }
            }
        }
    }

    private static MimeType typeOf(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return MimeType.JPEG;
        } else if (lower.endsWith(".png")) {
            return MimeType.PNG;
        } else if (lower.endsWith(".mp4")) {
            return MimeType.MP4;
        } else if (lower.endsWith(".avi")) {
            return MimeType.AVI;
        }
        return null;
    }

    private void toggle(int position) {
        if (selected.contains(position)) {
            selected.remove(Integer.valueOf(position));
        } else if (selected.size() < SelectionSpec.maxSelectable) {
            selected.add(position);
        } else if (SelectionSpec.maxSelectable == 1) {
            selected.clear();
            selected.add(position);
        } else {
            Toast.makeText(this, "最多只能选择" + SelectionSpec.maxSelectable + "个文件", Toast.LENGTH_SHORT).show();
        }
        updateApplyButton();
        adapter.notifyDataSetChanged();
    }

    private void updateApplyButton() {
        applyButton.setText("使用(" + selected.size() + ")");
        applyButton.setEnabled(!selected.isEmpty());
    }

    private void finishWith(ArrayList<Uri> pickedUris, ArrayList<String> pickedPaths) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, pickedUris);
        data.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, pickedPaths);
        setResult(RESULT_OK, data);
        finish();
    }

    private void capture() {
        File dir = SelectionSpec.captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
        capturePath = file.getAbsolutePath();
        captureUri = FileProvider.getUriForFile(this, SelectionSpec.captureStrategy.authority, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK) {
            ArrayList<Uri> pickedUris = new ArrayList<>();
            pickedUris.add(captureUri);
            ArrayList<String> pickedPaths = new ArrayList<>();
            pickedPaths.add(capturePath);
            finishWith(pickedUris, pickedPaths);
        }
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public Uri getItem(int position) {
            return uris.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 240;
            if (cell == null) {
                cell = new FrameLayout(MatisseActivity.this);
                ImageView image = new ImageView(MatisseActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                CheckBox check = new CheckBox(MatisseActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            }
            if (SelectionSpec.imageEngine != null) {
                SelectionSpec.imageEngine.loadThumbnail(MatisseActivity.this, size, null, (ImageView) cell.getChildAt(0), uris.get(position));
            }
            ((CheckBox) cell.getChildAt(1)).setChecked(selected.contains(position));
            return cell;
        }
    }
}
