// Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.RxGalleryFinal (the library is not served):
// instead of its own gallery screen, openGallery() opens the system image picker through an Intent
// (ACTION_GET_CONTENT, several images in multiple mode) from a headless fragment of the calling
// activity, turns the picked content into file paths (copying it into the cache when the provider
// gives no file) and hands them to the subscriber: an ImageRadioResultEvent in radio mode, an
// ImageMultipleResultEvent (the earlier selection plus the new picks, at most maxSize) in multiple
// mode. Nothing is delivered when the user cancels.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class RxGalleryFinal {

    private static final String TAG = "RxGalleryFinal";
    private static final String FRAGMENT_TAG = "rxgalleryfinal_picker";

    private final Context context;
    private boolean radio = true;
    private final List<MediaBean> selected = new ArrayList<>();
    private int maxSize = 1;
    private Bitmap.Config imageConfig = Bitmap.Config.ARGB_8888;
    private ImageLoaderType imageLoaderType;
    private RxBusResultSubscriber subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** Picks images (the only media type of this stand-in). */
    public RxGalleryFinal image() {
        return this;
    }

    /** One image. */
    public RxGalleryFinal radio() {
        radio = true;
        return this;
    }

    /** Several images, up to maxSize. */
    public RxGalleryFinal multiple() {
        radio = false;
        return this;
    }

    /** The images already chosen; in multiple mode the new picks are added to them. */
    public RxGalleryFinal selected(List<MediaBean> list) {
        selected.clear();
        if (list != null) {
            selected.addAll(list);
        }
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public RxGalleryFinal imageConfig(Bitmap.Config config) {
        this.imageConfig = config;
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType imageLoaderType) {
        this.imageLoaderType = imageLoaderType;
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultSubscriber subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    /** Opens the system picker; the context given to with() must be an Activity. */
    public void openGallery() {
        if (!(context instanceof Activity)) {
            Log.e(TAG, "openGallery needs an Activity context");
            return;
        }
        FragmentManager fm = ((Activity) context).getFragmentManager();
        Fragment old = fm.findFragmentByTag(FRAGMENT_TAG);
        if (old != null) {
            fm.beginTransaction().remove(old).commitAllowingStateLoss();
        }
        PickerFragment fragment = new PickerFragment();
        fragment.request = this;
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (!radio) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    /** Runs off the main thread: turns the picked URIs into MediaBeans, then delivers on the main thread. */
    @SuppressWarnings("unchecked")
    void deliver(final Context appContext, final List<Uri> uris) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<MediaBean> picked = new ArrayList<>();
                for (int i = 0; i < uris.size(); i++) {
                    String path = toFilePath(appContext, uris.get(i), i);
                    if (path != null) {
                        picked.add(new MediaBean(path));
                    }
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (subscriber == null || picked.isEmpty()) {
                            return;
                        }
                        if (radio) {
                            subscriber.onNext(new ImageRadioResultEvent(picked.get(0)));
                        } else {
                            List<MediaBean> result = new ArrayList<>(selected);
                            for (MediaBean bean : picked) {
                                if (!result.contains(bean) && result.size() < Math.max(maxSize, 1)) {
                                    result.add(bean);
                                }
                            }
                            subscriber.onNext(new ImageMultipleResultEvent(result));
                        }
                    }
                });
            }
        }, "rxgalleryfinal-pick").start();
    }

    private static String toFilePath(Context context, Uri uri, int index) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // No DATA column from this provider: copy the content below.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File dir = new File(context.getCacheDir(), "rxgalleryfinal");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "picked_" + System.currentTimeMillis() + "_" + index + "." + (extension == null ? "jpg" : extension));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + uri, e);
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
                // closing failed; the copy is already complete or abandoned
            }
        }
    }

    /** Headless fragment that starts the picker and receives its result. */
    public static class PickerFragment extends Fragment {
        private static final int REQUEST_PICK = 0x6a1;
        RxGalleryFinal request;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                finish();
                return;
            }
            if (savedInstanceState == null) {
                try {
                    startActivityForResult(request.pickIntent(), REQUEST_PICK);
                } catch (android.content.ActivityNotFoundException e) {
                    Log.e(TAG, "no image picker on this device", e);
                    finish();
                }
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && data != null && request != null) {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                request.deliver(getActivity().getApplicationContext(), uris);
            }
            finish();
        }

        private void finish() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
