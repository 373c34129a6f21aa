/*
 * Captures one photo through whatever activity handles ACTION_IMAGE_CAPTURE and writes it to a
 * target file. takePicture asks the camera to write full size through a FileProvider uri for that
 * file; when no provider covers the file, the small bitmap returned in the result extras is
 * compressed into it by savePreview instead. The fullSize flag records which route was taken and
 * is kept in the saved state, so onActivityResult knows whether it still has to write anything.
 * Both routes end with a check that the file exists and is not empty before the path goes back.
 */
package com.belteno.android.app.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belteno.android.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the ID-card camera screen (a device): it takes the picture through the platform's
 * camera app, saves it to "outputFilePath" and returns RESULT_OK with the "contentType" it was
 * given, or says that no camera is available.
 */
public class CameraActivity extends Activity {
    /**
     * Matched in onActivityResult so results of any other request are ignored.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;

    private TextView message;
    private File output;
    /**
     * True when the camera was told to write straight into output; false means the file still has
     * to be filled from the preview bitmap.
     */
    private boolean fullSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        message = (TextView) findViewById(R.id.message);
        Button take = (Button) findViewById(R.id.take);
        String path = getIntent().getStringExtra("outputFilePath");
        // Without an outputFilePath extra, the photo goes to camera.jpg in the app's private files
        // directory.
        output = path == null ? new File(getFilesDir(), "camera.jpg") : new File(path);
        take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        // Launch the camera only on a fresh start; after recreation its request is still pending
        // and a relaunch would open a second one, so only the saved flag is restored.
        if (savedInstanceState == null) {
            takePicture();
        } else {
            fullSize = savedInstanceState.getBoolean("fullSize");
        }
    }

    private void takePicture() {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No activity handles the capture intent: show the message and stay, leaving the take
        // button for another try.
        if (capture.resolveActivity(getPackageManager()) == null) {
            message.setText("没有可用的相机");
            return;
        }
        message.setText("");
        // Reset first, so an exception from getUriForFile leaves the preview route selected.
        fullSize = false;
        try {
            File dir = output.getParentFile();
            // Missing parent directories are created before the camera writes; the mkdirs result
            // is not checked, so a failure shows up later as a missing or empty file.
            if (dir != null && !dir.isDirectory()) {
                dir.mkdirs();
            }
            // The authority is the package name plus .fileprovider and must match a provider
            // declared by the app; getUriForFile throws IllegalArgumentException when that
            // provider's paths do not include output.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", output);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Grants the camera app write access to this content uri for the request.
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Set only after the uri is in the intent, so true always means EXTRA_OUTPUT was
            // supplied.
            fullSize = true;
        } catch (IllegalArgumentException e) {
            // No file provider covers the output file: the camera's preview bitmap is saved instead.
        }
        startActivityForResult(capture, REQUEST_TAKE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept across recreation, because the camera result can arrive in a new instance of this
        // activity.
        outState.putBoolean("fullSize", fullSize);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        // Any cancel or failure from the camera closes this screen with RESULT_CANCELED and no
        // data.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // On the preview route, a missing bitmap or a failed save keeps the screen open with an
        // error; the full-size route skips this and relies on the camera having written the file.
        if (!fullSize && !savePreview(data)) {
            message.setText("照片保存失败");
            return;
        }
        // Final check for both routes: a success result with no file, or with a zero-length file,
        // is reported as a failure and the screen stays open.
        if (!output.isFile() || output.length() == 0) {
            message.setText("照片保存失败");
            return;
        }
        Intent result = new Intent();
        // Echoes the caller's contentType extra, null if none was sent, next to the absolute path
        // of the written file.
        result.putExtra("contentType", getIntent().getStringExtra("contentType"));
        result.putExtra("outputFilePath", output.getAbsolutePath());
        setResult(RESULT_OK, result);
        finish();
    }

    private boolean savePreview(Intent data) {
        // The preview arrives under the data extra; a null intent, missing extras or a value that
        // is not a Bitmap all give false.
        Object shot = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(shot instanceof Bitmap)) {
            return false;
        }
        File dir = output.getParentFile();
        if (dir != null && !dir.isDirectory()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(output);
            // JPEG at quality 95; compress returns false when encoding fails, and that result is
            // returned unchanged.
            return ((Bitmap) shot).compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return false;
        } finally {
            // The stream is closed in every case; an error while closing is ignored and does not
            // change the returned value.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
