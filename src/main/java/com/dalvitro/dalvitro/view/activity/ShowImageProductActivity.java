/*
 * Shows product images full screen in a swipeable pager, opening at a chosen page, with a back
 * button that closes the activity. onCreate removes the title bar, sets the layout, binds views,
 * then reads the "urlList" and "currentPosition" extras and attaches an adapter. The adapter
 * inflates one zoomable PhotoView page per URL, loads the URL as given with Glide, and removes
 * pages the pager discards.
 */
package com.dalvitro.dalvitro.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.ViewPagerFixed;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ShowImageProductActivity extends BaseActivity {
    private ImageButton ib_back;
    private ViewPagerFixed vp_product_images;
    private List<String> urlList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title request after this must come before setContentView, which Android requires
        // before any content is added.
        super.onCreate(savedInstanceState);
        //无标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置布局内容
        setContentView(R.layout.activity_show_image);

        initView();

        initData();

    }

    private void initView() {
        ib_back = (ImageButton)findViewById(com.geeko.joyshoetique.R.id.ib_back);
        vp_product_images = (ViewPagerFixed) findViewById(R.id.vp_product_images);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowImageProductActivity.this.finish();
            }
        });
    }

    private void initData() {
        // Expects a string ArrayList extra; its order sets the page order.
        urlList = getIntent().getStringArrayListExtra("urlList");
        // Defaults to 0, the first image, when the extra is absent.
        int currentPosition = getIntent().getIntExtra("currentPosition" ,0);
        vp_product_images.setAdapter(new ShowImageAdapter(urlList));
        // false jumps straight to the page without a scroll animation.
        vp_product_images.setCurrentItem(currentPosition , false);

    }
    /**
     * One page per URL; the pager calls instantiateItem and destroyItem as pages enter and leave
     * its range.
     */
    class ShowImageAdapter extends PagerAdapter {
        private List<String> urlList;
        public ShowImageAdapter(List<String> urlList) {
            this.urlList = urlList;
        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page key is the inflated view itself, the same object instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh view per page; nothing is reused across positions.
            final View inflate = View.inflate(ShowImageProductActivity.this, R.layout.item_show_image, null);
            PhotoView imageView = (PhotoView) inflate.findViewById(R.id.pv_show_image);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(ShowImageProductActivity.this).load(urlList.get(position)).into(imageView);
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Undoes the addView in instantiateItem for a page the pager no longer keeps.
            container.removeView((View) object);
        }
    }


}
