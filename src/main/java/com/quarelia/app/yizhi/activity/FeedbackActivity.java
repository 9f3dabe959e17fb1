/*
 * Feedback screen where the user types text, attaches up to four images picked with
 * RxGalleryFinal, and submits both through ApiClient together with the push client id and the
 * stored yzid. selectedMedia is the shared state: a gallery result replaces it, the adapter's
 * delete callback removes entries from it, and submit turns it into scaled PNG bytes.
 * updateAddButton keeps the add tile in step with the adapter's item count. The progress dialog
 * opened on submit is closed both on a server result and on an error.
 */
package com.quarelia.app.yizhi.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;

import com.facebook.drawee.view.SimpleDraweeView;
import com.igexin.sdk.PushManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.adapter.FeedBackImageAdapter;
import com.quarelia.app.yizhi.clipboard.ClipboardFileUtil;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.image.ImageLoader;
import com.quarelia.app.yizhi.proto.FeedbackProtos;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.utils.DensityUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;
import com.quarelia.app.yizhi.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 使用RxGallery ， 支持最多图片 4张
 */
public class FeedbackActivity extends Activity {
    private EditText feedbackInput;
    private ProgressDialog progressDialog;
    /**
     * Current image selection. It is reassigned to the gallery's result list and shrunk in place
     * by the delete callback.
     */
    private List<MediaBean> selectedMedia = new ArrayList<>();

    private FeedBackImageAdapter imageAdapter;
    private SimpleDraweeView imageAddButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        feedbackInput = (EditText) findViewById(R.id.feedback_content);
        final TextView counterView = (TextView) findViewById(R.id.feedback_text_count);
        feedbackInput.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Both callbacks write the same "n/500" text. The one written in afterTextChanged,
                // such as "37/500", is what stays on screen. Nothing here limits the input to 500
                // characters.
                String text = String.format(Locale.getDefault(), "%d/500", feedbackInput.getText().length());
                counterView.setText(text);
            }

            public void afterTextChanged(Editable s) {
                String text = String.format(Locale.getDefault(), "%d/500", feedbackInput.getText().length());
                counterView.setText(text);
            }
        });
        Button submitBtn = (Button) findViewById(R.id.feedback_submit);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerImpl.getInstance(getBaseContext()).trackEvent("event_feed_back_submit");
                final String content = feedbackInput.getText().toString();
                // Whitespace-only text counts as empty, so no request is sent and no progress
                // dialog appears.
                if (TextUtils.isEmpty(content.trim())) {
                    ToastHelper.getInstance(FeedbackActivity.this).showToast(R.string.feedback_empty);
                    return ;
                }
                final Context context = FeedbackActivity.this;
                showProgress();
                // Images are decoded and encoded synchronously on the main thread before the
                // request is built.
                final List<byte[]> imageBytes = toImageBytes(selectedMedia);
                // observeOn(mainThread) makes handleResult and onError run on the UI thread, where
                // they touch views and the dialog.
                ApiClient.getInstance()
                         .submitFeedback(context, PushManager.getInstance().getClientid(context), AppDataManager.getInstance(context).getYzid(), content, imageBytes)
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(new DefaultSubscriber() {
                             @Override
                             public void onNext(Object o) {
                                 handleResult((FeedbackProtos.FeedbackFlag) o);
                             }

                             public void handleResult(FeedbackProtos.FeedbackFlag result) {
                                 dismissProgress();
                                 // Only a true flag clears the text, the selection and the add
                                 // tile. A false flag leaves the input so the user can resubmit.
                                 if (result.getFlag()) {
                                     ToastHelper.getInstance(context).showToast(R.string.feedback_toast_content);
                                     feedbackInput.setText(null);
                                     selectedMedia.clear();
                                     imageAdapter.notifyDataSetChanged();
                                     updateAddButton();
                                 } else {
                                     ToastHelper.getInstance(context).showToast(R.string.feedback_toast_failed);
                                 }
                             }

                             @Override
                             public void onError(Throwable throwable) {
                                 dismissProgress();
                                 ToastHelper.getInstance(context).showToast(R.string.feedback_toast_failed);
                             }
                         });
            }
        });
        ImageButton backButton = (ImageButton) findViewById(R.id.actionbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.feedback_join_qq_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeviceUtils.startQqQrCode(FeedbackActivity.this, "QQ_GROUP_KEY_PLACEHOLDER");
            }
        });

        // Creates imageAdapter and imageAddButton. Until this runs, updateAddButton's null check
        // turns it into a no-op.
        setupImageList();
    }

    private List<byte[]> toImageBytes(List<MediaBean> selectedMedia) {
        final List<byte[]> bytes = new ArrayList<>();
        // One bound is used as both maximum width and height. For example, 120 dp at density 3.0
        // is 360 px, so each image is passed a 360×360 limit.
        final int maxPx = DensityUtils.dpToPx(this, 120f);
        for (MediaBean media : selectedMedia) {
            final String filename = media.getOriginalPath();
            // Media with no original path is skipped, so the byte list can be shorter than the
            // selection.
            if (filename != null) {
                bytes.add(ClipboardFileUtil.decodeScaledPngBytes(filename, maxPx, maxPx));
            }
        }
        return bytes;
    }

    private void pickImages() {
        final RxGalleryFinal builder = RxGalleryFinal
                .with(this)
                .image().multiple();
        // Reopening the gallery passes the current picks so they show as already selected.
        if (selectedMedia != null && !selectedMedia.isEmpty()) {
            builder.selected(selectedMedia);
        }
        // The limit of 4 matches the threshold at which updateAddButton hides the add tile.
        builder.maxSize(4)
               .imageConfig(Bitmap.Config.ARGB_4444)
               .imageLoader(ImageLoaderType.FRESCO)
               .subscribe(new RxBusResultSubscriber() {
                   @Override
                   protected void onEvent(Object o) throws Exception {
                       onImagesSelected((ImageMultipleResultEvent) o);
                   }

                   protected void onImagesSelected(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                       // The whole selection is replaced by the gallery result, not appended to.
                       selectedMedia = imageMultipleResultEvent.getResult();
                       if (imageAdapter != null) {
                           imageAdapter.setImages(selectedMedia);
                           imageAdapter.notifyDataSetChanged();
                           updateAddButton();
                       }
                   }
               })
               .openGallery();
    }

    /**
     * Example: 0 items shows the tile with the picture icon; 1 to 3 items show it with the add
     * icon; 4 or more hide it.
     */
    private void updateAddButton() {
        if (imageAdapter != null) {
            if (imageAdapter.getItemCount() == 0) {
                imageAddButton.setVisibility(View.VISIBLE);
                ImageLoader.setResourceImage(R.drawable.ic_feedback_pic, imageAddButton);
            } else {
                if (imageAdapter.getItemCount() < 4) {
                    imageAddButton.setVisibility(View.VISIBLE);
                    ImageLoader
                            .setResourceImage(R.drawable.ic_feedback_add,
                                              imageAddButton);
                } else {
                    imageAddButton.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setupImageList() {
        imageAddButton = (SimpleDraweeView) findViewById(R.id.sdv_feedback_image_add);
        imageAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImages();
            }
        });
        RecyclerView imageList = (RecyclerView) findViewById(R.id.rv_feedback_images);
        imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new FeedBackImageAdapter(this, new FeedBackImageAdapter.ImageDeleteListener() {
            @Override
            public void onImageDelete(MediaBean media) {
                // The position is looked up before removal so the adapter can be told exactly
                // which row disappeared.
                final int position = selectedMedia.indexOf(media);
                selectedMedia.remove(position);
                imageAdapter.notifyItemRemoved(position);
                updateAddButton();
            }
        });
        imageList.setAdapter(imageAdapter);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInputMethod() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the feedback field's window token, and only when the input
        // method is active.
        if (imm.isActive()) {
            View current = this.feedbackInput;
            if (current != null) {
                imm.hideSoftInputFromWindow(current.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Runs before super, which finishes the activity and starts tearing down its window.
        hideSoftInputMethod();
        super.onBackPressed();
    }

    private void showProgress() {
        // The dialog is created lazily. dismissProgress nulls it, so the next submit builds a new
        // one. It is not cancelable, so the user cannot dismiss it while the upload runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.upload_feedback));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // beginPage here and endPage in onPause bracket each visible period of the screen for the
        // tracker.
        TrackerImpl.getInstance(getBaseContext()).beginPage("page_feedback");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackerImpl.getInstance(getBaseContext()).endPage("page_feedback");
    }
}
