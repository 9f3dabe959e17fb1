/*
 * Shows thumbnails of images picked for feedback, each with a delete icon whose tap is reported
 * through ImageDeleteListener. The adapter keeps the list reference it was given. Each holder
 * loads the file at the item's original path into a square preview 40 dp on a side.
 */
package com.quarelia.app.yizhi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.image.ImageLoader;
import com.quarelia.app.yizhi.utils.DensityUtils;

import java.util.List;

public class FeedBackImageAdapter extends RecyclerView.Adapter<FeedBackImageAdapter.ViewHolder> {

    public interface ImageDeleteListener {
        void onImageDelete(MediaBean image);
    }

    private Context context;
    private LayoutInflater inflater;
    private ImageDeleteListener listener;
    private List<MediaBean> images;

    public FeedBackImageAdapter(Context context, ImageDeleteListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear when the
     * RecyclerView next rebinds; a null list gives a count of zero.
     */
    public void setImages(List<MediaBean> images) {
        this.images = images;
    }

    @Override
    public FeedBackImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_feedback_image, parent, false);
        return new FeedBackImageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeedBackImageAdapter.ViewHolder holder, int position) {
        holder.bind(getImage(position));
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    public MediaBean getImage(int position) {
        // With a null list this returns null, but getItemCount is then zero, so onBindViewHolder
        // is not reached.
        return images == null ? null : images.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_feedback_image)
        SimpleDraweeView mImage;

        @BindView(R.id.iv_feedback_delete)
        ImageView mDelete;

        /**
         * Pixel size of the 40 dp square, computed once per holder rather than on every bind.
         */
        private int imageSize;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imageSize = DensityUtils.dp2px(context, 40.0F);
        }

        public void bind(final MediaBean media) {
            ImageLoader.loadResizedImage("file://" + media.getOriginalPath(), mImage, imageSize, imageSize);
            // The listener is replaced on every bind, so a recycled holder reports the MediaBean
            // it currently shows.
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onImageDelete(media);
                    }
                }
            });
        }
    }
}
