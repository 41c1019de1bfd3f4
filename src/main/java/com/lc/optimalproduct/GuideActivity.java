/*
 * Shows a three-page image guide in a JazzyViewPager with a zoom-out transition, and reveals an
 * enter button only on the last page. Pressing the button records the guide as seen in
 * BaseApplication.basePreferences, opens MainActivity and finishes this activity. The adapter
 * registers each page view with the pager by position, so the pager can find that view later for
 * transitions and for removal.
 */
package com.lc.optimalproduct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lc.optimalproduct.activity.CheckPermissionsActivity;
import com.lc.optimalproduct.view.viewpager.JazzyViewPager;
import com.lc.optimalproduct.view.viewpager.OutlineContainer;

public class GuideActivity extends CheckPermissionsActivity {

    private JazzyViewPager mJazzy;
    private Context mContext;

    private int[] pages;
    private Intent intent;

    public static void launchActivity(Context context){
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        mContext = this;

        // Pages appear in this array's order, and the adapter's page count is its length.
        pages = new int[]{R.mipmap.guide_1, R.mipmap.guide_2,R.mipmap.guide_3};

        intent = getIntent();
        setupJazziness(JazzyViewPager.TransitionEffect.ZoomOut);
    }

    private ImageView imageView;
    private Button btnClose;
    private Animation enterAnimation;
    private void setupJazziness(JazzyViewPager.TransitionEffect effect) {

        btnClose = (Button) findViewById(R.id.help_btn);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Records the guide as seen before MainActivity starts and this activity finishes.
                BaseApplication.basePreferences.saveIsGuide(true);
                startActivity(new Intent(GuideActivity.this,MainActivity.class));
                GuideActivity.this.finish();
            }
        });

        mJazzy = (JazzyViewPager) findViewById(R.id.jazzy_pager);
        mJazzy.setTransitionEffect(effect);
        mJazzy.setAdapter(new MainAdapter());
        mJazzy.setPageMargin(30);

        mJazzy.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 最后一页显示进入按钮
                if(position==2){
                    btnClose.setVisibility(View.VISIBLE);
                    // The animation is reloaded each time the last page is selected, so the button
                    // animates in on every visit.
                    enterAnimation = AnimationUtils.loadAnimation(mContext, R.anim.hold2);
                    btnClose.setAnimation(enterAnimation);
                }else{
                    btnClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private class MainAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The imageView field is overwritten on each call, so after paging it holds the most
            // recently created page, not the page on screen.
            imageView = new ImageView(GuideActivity.this);
            imageView.setBackgroundDrawable(getResources().getDrawable(pages[position]));
            imageView.setPadding(30, 30, 30, 30);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Registering the view under its position lets destroyItem look it up with
            // findViewFromObject instead of using the object it is passed.
            mJazzy.setObjectForPosition(imageView, position);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mJazzy.findViewFromObject(position));
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // When the pager's child is an OutlineContainer, the ImageView returned by
            // instantiateItem is that container's first child, so the child is what gets compared
            // with the object.
            if (view instanceof OutlineContainer) {
                return ((OutlineContainer) view).getChildAt(0) == object;
            } else {
                return view == object;
            }
        }
    }
}
