/*
 * Lets the user pick a video on the device, upload it as a multipart form field, and append each
 * file name the server returns to a text list. The upload button starts the system picker with the
 * PICK_VIDEO request code. onActivityResult passes the chosen uri to upload, which builds a body
 * that streams the content and subscribes to the repository's upload call. Each subscription's
 * disposable goes into one shared CompositeDisposable, and onDestroy clears it.
 */
package com.ys.resemble.ui.mine.upload;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.UploadFileEntry;

import java.io.IOException;
import java.io.InputStream;

import app.codec.hexxor.ApiClient;
import app.codec3.RxTransformers;
import app.ui.toast.ToastUtils;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.http.BaseResponse;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

// The user's uploads: a video picked from the phone is sent to the server, and the files it kept are listed.
public class MyUploadVideoActivity extends AppCompatActivity {
    /**
     * Request code for the picker: onActivityResult acts only on a result carrying this code.
     */
    private static final int PICK_VIDEO = 1;
    /**
     * Collects the disposable of every upload started on this screen, so all of them can be
     * disposed together in onDestroy.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    private TextView uploads;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_upload_video);
        uploads = findViewById(R.id.uploads);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.upload).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), PICK_VIDEO));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing intent or an intent without a uri starts no upload.
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    private void upload(Uri video) {
        // The video is read as it is sent, on the request's thread, so a long one is never held in memory.
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("video/*");
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Try-with-resources closes the stream both after writeAll has copied it to its
                // end and when the copy throws.
                try (InputStream in = getContentResolver().openInputStream(video)) {
                    sink.writeAll(Okio.source(in));
                }
            }
        };
        // The form field is named "file", and the file name sent is the uri's last path segment.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", video.getLastPathSegment(), body);
        ApiClient.provideRepository().getUploadFile(part)
                .compose(RxTransformers::applySchedulers).compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<UploadFileEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable here is what lets onDestroy cancel an upload
                        // still in flight.
                        requests.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<UploadFileEntry> response) {
                        // Only a response that is ok and has a result adds a line, e.g. one with
                        // file name a.mp4 appends "a.mp4\n"; any other response shows the server's
                        // message in a toast.
                        if (response.isOk() && response.getResult() != null) {
                            uploads.append(response.getResult().getFile_name() + "\n");
                        } else {
                            ToastUtils.showCenter(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure shows the same fixed failure text, whatever the exception.
                        ToastUtils.showCenter(getString(R.string.mine_upload_failed));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every collected subscription, so a late answer no longer reaches the
        // observer after the screen is gone.
        requests.clear();
    }
}
