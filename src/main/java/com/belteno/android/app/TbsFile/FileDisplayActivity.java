/*
 * initViews reads the intent that show builds and titles the toolbar from the address. It then
 * displays the cached copy or calls download, which fetches on a worker thread, writes through
 * save and displays on the UI thread. The type value is held only to be posted when the user
 * agrees.
 */
package com.belteno.android.app.TbsFile;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.util.Constant;
import com.mcxiaoke.bus.Bus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import butterknife.BindView;
import butterknife.ButterKnife;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Downloads the document at "path" (kept in the cache under a name taken from its address) and
 * shows it. Agree posts the "type" value on the bus and closes the screen.
 */
public class FileDisplayActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.mSuperFileView)
    SuperFileView mSuperFileView;
    @BindView(R.id.agree)
    TextView agree;

    private int type;

    public static void show(Context context, String url, int type) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("path", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_file_display);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        type = getIntent().getIntExtra("type", 0);
        String path = getIntent().getStringExtra("path");
        if (TextUtils.isEmpty(path)) {
            return;
        }
        toolbarTitle.setText(fileName(path));
        // The cache name is the hex hash code of the address plus .pdf, so the same address always
        // maps to the same file in cacheDir/file_display.
        File file = new File(new File(getCacheDir(), "file_display"), Integer.toHexString(path.hashCode()) + ".pdf");
        // A zero-length file counts as absent and is downloaded again.
        if (file.isFile() && file.length() > 0) {
            mSuperFileView.displayFile(file);
        } else {
            download(path, file);
        }
    }

    private void download(final String path, final File file) {
        final LoadFileApi api = new Retrofit.Builder()
                .baseUrl(Constant.SERVER_PATH)
                .client(RetrofitManager.getInstance().getOkhttpClient())
                .build()
                .create(LoadFileApi.class);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs synchronously on this worker thread. Network and parse failures are
                    // swallowed so that the display step below still runs.
                    Response<ResponseBody> response = api.loadPdfFile(path).execute();
                    if (response.isSuccessful() && response.body() != null) {
                        save(response.body(), file);
                    }
                } catch (IOException | RuntimeException ignored) {
                }
                // The display step runs whether or not the download succeeded; with no file,
                // SuperFileView shows its cannot-open message. The isFinishing check stops it from
                // touching the views of a closing screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            mSuperFileView.displayFile(file);
                        }
                    }
                });
            }
        }).start();
    }

    private static void save(ResponseBody body, File file) throws IOException {
        File dir = file.getParentFile();
        // If the cache folder cannot be created, the body is left unread and nothing is saved.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        // Bytes go to a .part file that is renamed only after a full copy, so an interrupted
        // download never leaves a partial file under the name the cache check reads.
        File part = new File(file.getPath() + ".part");
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(part);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
        part.renameTo(file);
    }

    /**
     * Takes the text after the last slash, or the whole string if there is none, and URL-decodes
     * it: docs/terms%20v2.pdf becomes terms v2.pdf. A malformed escape keeps the raw segment.
     */
    private static String fileName(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            return java.net.URLDecoder.decode(name, "UTF-8");
        } catch (Exception e) {
            return name;
        }
    }

    public void onViewClicked() {
        Bus.getDefault().post(type);
        finish();
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
    }
}
