/*
 * Lets the user edit one clipboard item as HTML in a rich editor, then save it, share it as a
 * screenshot, save a screenshot to the gallery, or insert a picked image. readIntent loads or
 * builds the item, and setupEditor fills the editor and records the starting HTML in currentHtml.
 * Back navigation compares the editor against that baseline before leaving. The save and share
 * paths call saveContent to copy the editor into the item. They then store it through
 * AppDataManager, or delete it when empty, and post a PositionItemEvent. Long work runs through
 * RxJava on the io scheduler behind one progress dialog.
 */
package com.quarelia.app.yizhi.clipboard;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;

import com.evrivik.tools.common.text.CommonUtils;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.dialog.ConfirmDialog;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxAsyncHelper;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.PositionItemEvent;
import com.quarelia.app.yizhi.utils.BitmapUtils;
import com.quarelia.app.yizhi.utils.DensityUtils;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;
import com.quarelia.app.yizhi.widget.RichEditor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ClipboardEditActivity extends AppCompatActivity {
    private static final String TAG = ClipboardEditActivity.class.getSimpleName();

    /**
     * Intent extra keys; readIntent reads the id and content keys, and the gravity key is not read
     * in this class.
     */
    public static final String KEY_CLIPBOARD_GRAVITY = "key_clipboard_gravity";
    public static final String KEY_CLIPBOARD_ID = "key_clipboard_id";
    public static final String KEY_CLIPBOARD_CONTENT = "key_clipboard_content";

	@BindView(R.id.rich_editor)
	RichEditor mRichEditor;

	@BindView(R.id.iv_save_as_pic)
	ImageView mIvSaveAsPic;

	@BindView(R.id.iv_share)
	ImageView mIvshare;

	@BindView(R.id.iv_save)
	ImageView mIvSave;

	@BindView(R.id.iv_insert_picture)
	ImageView mIvInsertPic;

    /**
     * Refers to the activity itself and is used from the anonymous classes, including those
     * running on the io scheduler.
     */
    private Context context = this;

    /**
     * This and the other two subscriptions are kept so onDestroy can stop a pipeline that is still
     * running.
     */
    private Subscription shareSubscription;

    /**
     * Set in readIntent before setupEditor runs; it is used as the editor padding, the extra
     * screenshot height and part of the image width limit.
     */
    private int editorPadding;

    /**
     * Replaced by the editor's image list on each saveContent.
     */
    List<String> imagePaths = new ArrayList<>();

    /**
     * HTML the editor held when loaded or last saved; onBackPressed treats any difference from the
     * editor's current HTML as an unsaved change.
     */
    private String currentHtml = "";
    /**
     * Item being edited; the empty-content paths issue a delete only when its id is not -1.
     */
    ItemState clipboardItem;
    private long clipboardId;
    /**
     * Text the item had on entry; a saved result whose content differs is marked unsynced and
     * handed to the sync helper.
     */
    private String initialContent;
    private ProgressDialog progressDialog;
    private Subscription saveSubscription;
    private Subscription savePicSubscription;

    /**
     * Routed through onBackPressed so the toolbar back button also gets the unsaved-change check.
     */
    @OnClick(R.id.actionbar_back)
    void onClick(View view) {
        onBackPressed();
    }

	@OnClick(R.id.iv_insert_picture)
	void onInsertPictureClick() {
		pickImage();
	}

	/**
	 * Saves the editor into the item and renders it as a JPEG in the clipboard directory. It then
	 * stores the item, shows the share float and closes; with empty content the stored item is
	 * deleted instead.
	 */
	@OnClick(R.id.iv_share)
	void onShareClick() {
		mRichEditor.clearFocus();
		// Re-enabled only in onNext or onError, so a second share cannot start while one is
		// running.
		mIvshare.setEnabled(false);
		showProgress(R.string.creating);

		// The same timestamped path is written into the item by saveContent and then filled by
		// saveBitmapAsJpeg.
		final String filePath = ClipboardFileUtil.getClipboardDir(this) + File.separator + "screenshot_" + System.currentTimeMillis() + ".jpg";
		// The timer emits once after 500 ms, and the following step is moved to the main thread
		// because it reads and draws the editor view.
		shareSubscription = Observable.timer(500, TimeUnit.MILLISECONDS)
		                                        .observeOn(AndroidSchedulers.mainThread())
		                                        .map(new Func1<Long, Bitmap>() {
			                                        @Override
			                                        public Bitmap call(Long aLong) {
				                                        saveContent(filePath);
				                                        return captureEditor();
			                                        }
		                                        })
		                                        .observeOn(Schedulers.io())
		                                        .flatMap(new Func1<Bitmap, Observable<ItemState>>() {
			                                        @Override
			                                        public Observable<ItemState> call(Bitmap bitmap) {
				                                        final Observable<ItemState> result;
				                                        // Tests currentHtml, which saveContent just
				                                        // refreshed; it is the same empty-HTML test that
				                                        // decides saveContent's return value.
				                                        if (!TextUtils.isEmpty(currentHtml)) {
					                                        ClipboardFileUtil.saveBitmapAsJpeg(bitmap, filePath);
					                                        bitmap.recycle();
					                                        result = AppDataManager.getInstance(ClipboardEditActivity.this)
							                                               .saveItem(clipboardItem);
				                                        } else {
					                                        // Content was cleared: an already stored item is
					                                        // deleted on its own subscription, and its result is
					                                        // not awaited.
					                                        if (clipboardItem.getId() != -1) {
						                                        AppDataManager.getInstance(ClipboardEditActivity.this)
								                                        .deleteClipboard(clipboardItem.getId())
								                                        .subscribe(new DefaultSubscriber<Void>() {
								                                        });
					                                        }
					                                        // A null emission tells the subscriber that nothing
					                                        // was saved.
					                                        result = Observable.just(null);
				                                        }

				                                        return result;
			                                        }
		                                        })
		                                        .observeOn(AndroidSchedulers.mainThread())
		                                        .subscribe(new DefaultSubscriber<ItemState>() {
			                                        @Override
			                                        public void onNext(ItemState result) {
				                                        mIvshare.setEnabled(true);
				                                        hideProgress();
				                                        if (result != null) {
					                                        // Only a changed text resets the sync flags and
					                                        // triggers a sync; saving unchanged text skips it.
					                                        if (!TextUtils.equals(initialContent, result.getContent())) {
						                                        result.setSynced(false);
						                                        result.setUploaded(false);
						                                        result.setSyncInfo("");
						                                        ClipboardSyncHelper.getInstance(ClipboardEditActivity.this).syncItem(result);
					                                        }
					                                        // Posted with 0 and the saved item here, and with 1
					                                        // and the emptied item in the else branch.
					                                        PositionItemEvent event = new PositionItemEvent(0, result);
					                                        RxEventBus.getInstance().post(event);
					                                        ClipboardFloatController.getInstance(getApplication()).showShareFloat(result, 2);
				                                        } else {
					                                        PositionItemEvent event = new PositionItemEvent(1, clipboardItem);
					                                        RxEventBus.getInstance().post(event);
				                                        }
				                                        // Finishes after either outcome; on error the
				                                        // activity stays open so the user can try again.
				                                        finish();
			                                        }

			                                        @Override
			                                        public void onError(Throwable e) {
				                                        super.onError(e);
				                                        mIvshare.setEnabled(true);
				                                        hideProgress();
				                                        ToastHelper.getInstance(ClipboardEditActivity.this).showToast(getString(R.string.save_failed));
			                                        }
		                                        });
	}

	@OnClick(R.id.iv_save)
    void onSaveClick() {
        mRichEditor.clearFocus();
        DeviceUtils.hideKeyboard(mRichEditor);

        saveClipboard(null);
    }

	@OnClick(R.id.iv_save_as_pic)
	void onSaveAsPicClick() {
		mRichEditor.clearFocus();

		mIvSaveAsPic.setEnabled(false);
		showProgress(R.string.creating);
		DeviceUtils.hideKeyboard(mRichEditor);

		savePicSubscription = Observable.timer(500, TimeUnit.MILLISECONDS)
		                        .observeOn(AndroidSchedulers.mainThread())
		                        .map(new Func1<Long, Bitmap>() {
			                        @Override
			                        public Bitmap call(Long aLong) {
				                        return captureEditor();
			                        }
		                        })
		                        .observeOn(Schedulers.io())
		                        .map(new Func1<Bitmap, Object>() {
			                        @Override
			                        public Object call(Bitmap bitmap) {
				                        final String fileName = "screenshot_" + System.currentTimeMillis() + ".jpg";
				                        final String picturesDir = ClipboardFileUtil
						                        .getPicturesDir(context.getString(R.string.app_name));
				                        // With no pictures directory, the bitmap goes through
				                        // MediaStore. Otherwise it is written as a JPEG, and the
				                        // media scanner is asked to index the file so the gallery
				                        // lists it.
				                        if (TextUtils.isEmpty(picturesDir)) {
					                        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, null);
				                        } else {
					                        final String filePath = picturesDir + File.separator + fileName;
					                        ClipboardFileUtil.saveBitmapAsJpeg(bitmap, filePath);
					                        Uri uri = Uri.fromFile(new File(filePath));
					                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
				                        }
				                        // Recycled on both branches once written.
				                        bitmap.recycle();
				                        // The null value only signals completion to onNext.
				                        return null;
			                        }
		                        })
		                        .observeOn(AndroidSchedulers.mainThread())
		                        .subscribe(new DefaultSubscriber<Object>() {

			                        @Override
			                        public void onNext(Object aLong) {
				                        mIvSaveAsPic.setEnabled(true);
				                        hideProgress();
				                        ToastHelper.getInstance(ClipboardEditActivity.this).showToast(getString(R.string.save_to_photo_success));
			                        }

			                        @Override
			                        public void onError(Throwable e) {
				                        super.onError(e);
				                        mIvSaveAsPic.setEnabled(true);
				                        hideProgress();
				                        ToastHelper.getInstance(ClipboardEditActivity.this).showToast(getString(R.string.save_failed));
			                        }
		                        });
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Must run before setContentView creates the editor's WebView; without it, drawing the
        // WebView into a canvas covers only the part that is on screen.
        enableSlowWebDraw();
        setContentView(R.layout.fragment_clipboard_edit);
        getWindow().getDecorView().setBackground(null);

		ButterKnife.bind(this);

        requestStoragePermission();

        // readIntent must come before setupEditor, which reads clipboardItem and editorPadding.
        readIntent();

        setupEditor();
    }

	@Override
	protected void onResume() {
		super.onResume();

        // Paired with endPage in onPause so the tracked page covers only the time the screen is in
        // front.
        TrackerImpl.getInstance(getBaseContext()).beginPage("page_clipboard_edit");
    }

    @Override
    protected void onPause() {
        super.onPause();

        TrackerImpl.getInstance(getBaseContext()).endPage("page_clipboard_edit");
    }

    @Override
    public void onBackPressed() {
        // Any string difference between the baseline and the editor's HTML opens the confirm
        // dialog instead of leaving.
        boolean dataChanged = !currentHtml.equals(mRichEditor.getHtml());
        if (dataChanged) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pipeline still in flight so its callbacks do not touch the views and dialog of
        // a destroyed activity.
        if (shareSubscription != null) {
            shareSubscription.unsubscribe();
        }
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }
        if (savePicSubscription != null) {
            savePicSubscription.unsubscribe();
        }
    }

    /**
     * An id of -1 means a new item built from the passed content; otherwise the stored item is
     * loaded and its content replaces the extra. An item no longer stored is edited as a new item
     * built from the passed content.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            clipboardId = intent.getLongExtra(KEY_CLIPBOARD_ID, -1);
            initialContent = intent.getStringExtra(KEY_CLIPBOARD_CONTENT);
        }
        if (clipboardId != -1) {
            clipboardItem = AppDataManager.getInstance(this).getClipboardItem(clipboardId);
            if (clipboardItem != null) {
                initialContent = clipboardItem.getContent();
            }
        }
        if (clipboardItem == null) {
            clipboardItem = new ItemState();
            clipboardItem.setContent(initialContent);
        }
        editorPadding = DensityUtils.dp2px(this, 15f);
    }

	/**
	 * Prefers the stored HTML and falls back to plain content for an item without HTML; whichever
	 * is loaded becomes the currentHtml baseline.
	 */
	private void setupEditor() {

		mRichEditor.setEditorHeight(200);
		mRichEditor.setEditorFontSize(48);
		mRichEditor.setEditorFontColor(getResources().getColor(R.color.clipboard_edit_content_color));
		mRichEditor.setPadding(editorPadding, editorPadding, editorPadding, editorPadding);
		mRichEditor.setInputEnabled(true);

		String content;
		if (!TextUtils.isEmpty(clipboardItem.getHtml())) {
			content = clipboardItem.getHtml();
		} else {
			content = clipboardItem.getContent();
		}

		mRichEditor.setHtml(content);
		mRichEditor.refreshLayout();
		currentHtml = content;

		// Scrolls to the end after 700 ms without opening the keyboard.
		scrollToBottom(700, false);
	}

    /**
     * Scrolls the editor to its full vertical scroll range after delay milliseconds and, when
     * scroll is true, also asks for the soft keyboard.
     */
    private void scrollToBottom(long delay, final boolean scroll) {
        // Posted to the editor, so it runs on the main thread, which the WebView requires.
        mRichEditor.postDelayed(new Runnable() {
            @Override
            public void run() {
                int offset = mRichEditor.computeVerticalScrollRange();
                mRichEditor.scrollTo(0, offset);
                if (scroll) {
                    InputMethodManager imm = (InputMethodManager) mRichEditor.getContext()
                                                                            .getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mRichEditor, 0);
                }
            }
        }, delay);
	}

    /**
     * Asks whether to save before leaving; the dialog cannot be cancelled, so one of its two
     * buttons must be chosen.
     */
    private void showExitConfirm() {
        final ConfirmDialog dialog = ConfirmDialog.newInstance(
                getString(R.string.confirm_dialog_title),
                getString(R.string.save_data_change_prompt),
                getString(R.string.text_save),
                getString(R.string.text_do_not_save));
        Action1<ConfirmDialog.DialogState> callback = new Action1<ConfirmDialog.DialogState>() {
            @Override
            public void call(ConfirmDialog.DialogState dialogState) {
                onDialogResult(dialogState);
            }

            public void onDialogResult(ConfirmDialog.DialogState dialogState) {
                // Any state other than OK discards the edits and finishes.
                if (ConfirmDialog.DialogState.DIALOG_OK != dialogState) {
                    dialog.dismiss();
                    finish();
                } else {
                    // The dialog stays open if the save fails, so the user can retry or choose not
                    // to save.
                    saveClipboard(new SaveCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                dialog.dismiss();
								ClipboardEditActivity.this.finish();
							}
						}
					});
				}
			}
		};
        dialog.observeResult().subscribe(callback);
		dialog.setCancelable(false);
		dialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
	}

    /**
     * Opens a single-choice gallery; the picked image is delivered to ImageResultSubscriber.
     */
    private void pickImage() {
        RxGalleryFinal
                .with(this)
                .image()
                .radio()
                .imageConfig(Bitmap.Config.ARGB_4444)
                .imageLoader(ImageLoaderType.FRESCO)
                .subscribe(new ImageResultSubscriber(this))
                .openGallery();
    }

	/**
	 * Copies the editor into clipboardItem and reports whether there was any HTML. With empty HTML
	 * only currentHtml changes, becoming empty, and false is returned.
	 */
	private boolean saveContent(String filePath) {
		boolean saved = false;
		mRichEditor.refreshContent();
		currentHtml = mRichEditor.getHtml();
		if (!TextUtils.isEmpty(currentHtml)) {
			clipboardItem.setHtml(mRichEditor.getHtml());

			long now = System.currentTimeMillis();
			clipboardItem.setContent(mRichEditor.getContents());
			imagePaths = mRichEditor.getImagePathList();
			if (CommonUtils.isEmpty(imagePaths)) {
				clipboardItem.setTextOnly(true);
				clipboardItem.setImagePaths("");
			} else {
				clipboardItem.setTextOnly(false);

				// Joins the paths with '|' and no trailing separator: [a.png, b.png] gives
				// a.png|b.png.
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < imagePaths.size(); i++) {
					String s = imagePaths.get(i);
					if (i == imagePaths.size() - 1) {
						sb.append(s);
					} else {
						sb.append(s);
						sb.append("|");
					}
				}
				clipboardItem.setImagePaths(sb.toString());
			}

			clipboardItem.setUpdateTime(now);
			// The share path passes its JPEG path, while saveClipboard passes an empty string, so
			// a plain save clears any earlier screenshot path.
			clipboardItem.setScreenshotPath(filePath);
			saved = true;
		}
		return saved;
	}

    /**
     * Draws the whole editor page into a bitmap and adds the watermark; both callers run it on the
     * main thread.
     */
    private Bitmap captureEditor() {

        // Scrolls to the top first so drawing starts at the beginning of the page.
        mRichEditor.scrollTo(0, 0);
        int paddingY = editorPadding;
        // WebView content height is in CSS pixels, so it is scaled and rounded: scale 3.0 and
        // content height 400 give 1200.5, which truncates to 1200, and editorPadding is then added
        // to the height.
        int height = (int) (mRichEditor.getScale() * mRichEditor
                .getContentHeight() + 0.5);

        // RGB_565 uses 2 bytes a pixel and no alpha, which suits the JPEG and gallery output.
        Bitmap bitmap = Bitmap.createBitmap(mRichEditor.getWidth(),
                                 height + paddingY, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        mRichEditor.draw(canvas);

        return addWatermark(this, bitmap);
    }

	/**
	 * Draws the watermark text resource onto the bitmap through BitmapUtils; callers save and
	 * recycle the bitmap returned here.
	 */
	private static Bitmap addWatermark(Context context, Bitmap originalBitmap) {
		return BitmapUtils.WatermarkDrawer
				.drawWatermark(context, originalBitmap, 4,
				               R.string.clipboard_watermark_text, 12,
				               R.color.clipboard_watermark_color, 15);
	}

    private void enableSlowWebDraw() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
	}

	/**
	 * Requests write access on API 23 and above, where the storage permission is granted at
	 * runtime rather than at install.
	 */
	private void requestStoragePermission() {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			if (android.support.v4.content.ContextCompat.checkSelfPermission(this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
						200);
			}
		}
	}

	/**
	 * Receives the gallery result; the activity is reached through a weak reference, and each
	 * event is cast to the single-choice result type.
	 */
	private class ImageResultSubscriber extends cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber {

		private WeakReference<ClipboardEditActivity> activityRef;

		ImageResultSubscriber(ClipboardEditActivity activityRef) {
			this.activityRef = new WeakReference(activityRef);
		}

		@Override
		protected void onEvent(Object o) throws Exception {
			onImagePicked((cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent) o);
		}

		protected void onImagePicked(cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent result) {
			ClipboardEditActivity mainActivity = activityRef.get();
			// Nothing happens if the activity has already been collected.
			if (mainActivity != null) {
				ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
				// Brings this activity's task to the front before the picture is inserted.
				am.moveTaskToFront(mainActivity.getTaskId(), 0);
				String imagePath = result.getResult().getOriginalPath();
				decodeAndInsert(imagePath);
			}
		}

		/**
		 * Reads only the image bounds and picks a display width. It then copies the image into the
		 * clipboard directory on the io scheduler and inserts it into the editor on the main
		 * thread.
		 */
		private void decodeAndInsert(final String path) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// inJustDecodeBounds fills outWidth and outHeight without allocating the pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			final int imageWidth = options.outWidth;
			final int imageHeight = options.outHeight;
            // For example, an editor 1080 px wide with a padding of 45 gives 1080 - 20 - 90 = 970.
            final int webviewWidth = mRichEditor.getWidth() - 20 - editorPadding * 2;
            // With that limit, an 800 px image keeps 800 and a 1200 px image is capped at 970.
            final int displayWidth = Math.min(imageWidth, webviewWidth);
            Log.d(TAG, "mRichEditor.getWidth() " + mRichEditor.getWidth() + " imageWidth is " +
                    imageWidth + " displayWidth is " + displayWidth + "webviewWidth:" + webviewWidth);
            final int screenWidth = DeviceUtils.getScreenWidth(context);

            showProgress(R.string.decoding);

			// toAsync hands back a factory; calling it starts the work on the io scheduler
			RxAsyncHelper
					.toAsync(new Func0<String>() {

						@Override
						public String call() {
							return buildImagePath();
						}

						public String buildImagePath() {
							String newPath;
							ClipboardFileUtil.createNomediaFile(ClipboardEditActivity.this);
							String clipboardDir = ClipboardFileUtil.getClipboardDir(ClipboardEditActivity.this);
							newPath = clipboardDir + File.separator + "webview_" +
									System.currentTimeMillis() + ".png";
							ClipboardFileUtil.compressImageFile(newPath, path, screenWidth, imageHeight);
							return newPath;
						}
					}, Schedulers.io())
					.call()
                    .observeOn(AndroidSchedulers.mainThread())
					.subscribe(new DefaultSubscriber<String>() {
						@Override
						public void onNext(String imagePath) {
							onPathReady(imagePath);
						}

						public void onPathReady(String imagePath) {
							hideProgress();
							// Wide images fill the editor. With a screen width of 1080, a 1000 px
							// image gives 1200 > 1080 and width 100%, while an 800 px image gives
							// 960 and width 800.
							if (imageWidth * 1.2 > screenWidth) {
								mRichEditor.insertImage(imagePath, "", "100%");
							} else {
								mRichEditor.insertImage(imagePath, "", String.valueOf(displayWidth));
							}
						}

						@Override
						public void onError(Throwable e) {
							super.onError(e);
							// Only the dialog is closed; nothing is inserted.
							hideProgress();
						}
					});
		}
	}

    /**
     * Builds a dialog only when none exists, so the message is set only then; a call while a
     * dialog is already showing keeps the old text.
     */
    private void showProgress(int textRes) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(textRes));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Nulled so the next showProgress builds a fresh dialog with its own message.
            progressDialog = null;
        }
    }

    /**
     * Saves the editor into the stored item, or deletes the item when the editor is empty, then
     * reports through callback. The save button stays disabled until a result or error arrives.
     */
    private void saveClipboard(final SaveCallback callback) {
        TrackerImpl.getInstance(context).trackEvent("click_save_as_picture");
        mIvSave.setEnabled(false);
        mRichEditor.prepareForSave();

        showProgress(R.string.saving);
        saveSubscription = RxAsyncHelper.toAsync(new Func0<Boolean>() {
                                                @Override
                                                public Boolean call() {
                                                    return doSave();
                                                }

                                                public Boolean doSave() {
                                                    return saveContent("");
                                                }

                                            },
                Schedulers.io())
                .call()
                .flatMap(new Func1<Boolean, Observable<ItemState>>() {
                    @Override
                    public Observable<ItemState> call(Boolean saved) {
                        final Observable<ItemState> result;
                        // false means the editor HTML was empty: a stored item is deleted without
                        // waiting, and null is emitted.
                        if (saved) {
                            result = AppDataManager.getInstance(ClipboardEditActivity.this)
                                                   .saveItem(clipboardItem);
                        } else {
                            if (clipboardItem.getId() != -1) {
                                AppDataManager.getInstance(ClipboardEditActivity.this)
                                              .deleteClipboard(clipboardItem.getId())
                                              .subscribe(new DefaultSubscriber<Void>() {
                                              });
                            }
                            result = Observable.just(null);
                        }

                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<ItemState>() {
                    @Override
                    public void onNext(ItemState result) {
                        mIvSave.setEnabled(true);
                        hideProgress();

                        if (result != null) {
                            ToastHelper.getInstance(ClipboardEditActivity.this)
                                    .showToast(getString(R.string.save_success));
                            // As in the share path, only changed text resets the sync state and
                            // starts a sync.
                            if (!TextUtils.equals(initialContent, result.getContent())) {
                                result.setSynced(false);
                                result.setUploaded(false);
                                result.setSyncInfo("");
                                ClipboardSyncHelper.getInstance(ClipboardEditActivity.this).syncItem(result);
                            }
                            PositionItemEvent event = new PositionItemEvent(0, result);
                            RxEventBus.getInstance().post(event);
                        } else {
                            PositionItemEvent event = new PositionItemEvent(1, clipboardItem);
                            RxEventBus.getInstance().post(event);
                        }
                        // true is also reported after an empty editor removed the item, so the
                        // exit dialog finishes in that case too.
                        if (callback != null) {
                            callback.onResult(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mIvSave.setEnabled(true);
                        hideProgress();
                        ToastHelper.getInstance(ClipboardEditActivity.this)
                                .showToast(getString(R.string.save_failed));

                        // false keeps the exit dialog open.
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    }
                });
    }

    /**
     * Called on the main thread exactly once per save, with the outcome.
     */
    private interface SaveCallback {
        void onResult(boolean success);
    }
}
