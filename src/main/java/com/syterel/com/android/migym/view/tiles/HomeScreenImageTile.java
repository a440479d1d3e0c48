/*
 * Shows the selected gym's home screen images in a ViewPager that pages automatically. The
 * constructor looks up the image URLs, reads border sizes from the properties and calls init,
 * which attaches a CustomPagerAdapter and a page listener. The adapter reports LOOPS_COUNT copies
 * of the list so that paging looks endless, and it maps each page back to an image by modulo. The
 * static CURRENT_HOMESCREEN_POSITION is shared by the listener, advanceHomeScreenPage and init,
 * and it outlives any single tile. Automatic paging only begins once startTimer runs.
 */
package com.syterel.com.android.migym.view.tiles;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syterel.com.android.migym.data.preferenceservice.Preferences;
import com.syterel.com.android.migym.realm.manager.RealmGymManager;
import com.syterel.com.android.migym.util.file.FileUtil;
import com.syterel.com.android.migym.util.hometiles.HomeTileUtil;
import com.syterel.com.android.migym.util.image.ImageZoom;
import com.syterel.com.migym.memberme.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * This is homescreen image tile
 */
@SuppressLint({"ViewConstructor", "SetTextI18n"})
public class HomeScreenImageTile extends AbstractTile {

  /**
   * List of image urls used as background images for home screen
   */
  private List<String> homescreenImageURLs;

  /**
   * how many loops of image list do we have on home screen
   */
  private static int LOOPS_COUNT = 1000;

  /**
   * position of current home screen page showed on screen
   */
  private static int CURRENT_HOMESCREEN_POSITION = 0;
  /**
   * Timer object controling home screen images
   */
  private TimerTask swipeTimer;
  /**
   * ViewPager used for home screen tile
   */
  private ViewPager mViewPager;

  // Held as an Activity, so the constructor throws ClassCastException unless it receives an
  // Activity.
  private Activity context;

  // Corner radius in pixels for image rounding. The constructor raises 0 to 1.
  private int radius;

  private int margin;

  /**
   * Constructor of homescreen tile
   * @param context used to access Android OS action.
   */
  public HomeScreenImageTile(Context context, Map<String, String> properties) {
    super(context,R.layout.tile_migym_home_screen_image);
    this.context = (Activity) context;
    String gymID = Preferences.getSelectedGymIDFromPreference(context);
    String currentChainID = Preferences.getCurrentChainIDFromPreference(context);
    // A null or empty saved gym ID falls back to the value stored in the "resultid" file.
    if(gymID == null || gymID.equals( "" )) {
      gymID = FileUtil.getStringFromFile(context, "resultid");
    }
    homescreenImageURLs = RealmGymManager.getInstance().getAllHomeScreenImageUrls(gymID, currentChainID);
    // Each size stays 0 when its property is absent.
    if(properties.containsKey("border_width")){
      margin = HomeTileUtil.getConvertedPixels(properties.get("border_width") ,context);
    }

    if(properties.containsKey("border_radius")){
       radius = HomeTileUtil.getConvertedPixels(properties.get("border_radius"),context);
    }
    // With radius at least 1, the radius > 0 check in instantiateItem passes, so every image is
    // rounded unless border_radius converts to a negative value.
    if(radius == 0){
      radius = 1;
    }
    mViewPager = findViewById(R.id.pager);
    init();

    RelativeLayout tile_total_home = findViewById(R.id.tile_total_home);
    setTileBackgroundColor(tile_total_home,properties,context);
    setTileBackgroundAlpha(tile_total_home,properties);
  }

  /**
   * Advances home screen image page to next one.
   */
  private void advanceHomeScreenPage() {
      // Jumps back to the middle when the position is unset or the next page would pass the end.
      // With 3 images at page 2999 this gives 1500 + 3000 % 3 = 1500, which shows image 0, the one
      // after image 2.
      if(CURRENT_HOMESCREEN_POSITION == 0 || CURRENT_HOMESCREEN_POSITION + 1 >= mViewPager.getAdapter().getCount()){
        // Restarts from the middle on the image after the current one; with 3 images from page 0
        // this gives 3*1000/2+1 = 1501.
        CURRENT_HOMESCREEN_POSITION = ((homescreenImageURLs.size()*LOOPS_COUNT)/2)+(CURRENT_HOMESCREEN_POSITION+1)%homescreenImageURLs.size();
      }else{
        CURRENT_HOMESCREEN_POSITION++;
      }
      mViewPager.setCurrentItem(CURRENT_HOMESCREEN_POSITION,true);
  }

  // Each page is a RelativeLayout holding a zoomable image and a centred spinner, and that layout
  // is the key object returned to ViewPager.
  private class CustomPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * List of image urls used as background images for home screen
     */
    private List<String> images;

    private int instantiateViewHitCount = 0;


    public CustomPagerAdapter(Context context, List<String> images) {
      this.context = context;
      this.images = images;
      this.instantiateViewHitCount = 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View)object);
    }

    @Override
    public int getCount() {
      // With 3 URLs this gives 3000 pages. An empty list gives 0 pages.
      return images.size()*LOOPS_COUNT;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // Any page number wraps onto the list, so pages 1500, 1503 and 1506 all load the first URL.
      int imageIndex = position%images.size();
      instantiateViewHitCount++;
      ImageView view = new ImageZoom(context);
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);
      view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      int localPos=imageIndex;
      if(imageIndex > getCount()){
        localPos = getCount();

      }
      final ProgressBar mProgressBar= new ProgressBar(context);
      mProgressBar.setVisibility(View.VISIBLE);
      RelativeLayout.LayoutParams lLayout= new RelativeLayout.LayoutParams(100, 100);
      // setting rules
      lLayout.addRule(RelativeLayout.CENTER_IN_PARENT);

      RequestOptions myOptions = new RequestOptions().placeholder(R.drawable.placeholder_image_gallery).centerCrop().fitCenter();
      if(radius > 0) {
        // Glide's transform replaces the earlier crop options with a centre crop followed by
        // corner rounding.
        myOptions= myOptions.transform(new CenterCrop(), new RoundedCorners(radius));
      }
      Glide.with(context).load(images.get(localPos)).
          apply(myOptions).
          listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
              mProgressBar.setVisibility(View.GONE);
              // Both callbacks only hide the spinner. Returning false lets Glide set the image or
              // placeholder on the target as usual.
              return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
              mProgressBar.setVisibility(View.GONE);
              return false;
            }
          }).
          into(view);
      RelativeLayout rLayout= new RelativeLayout(context);
      rLayout.addView(view);
      rLayout.addView(mProgressBar,lLayout);
      container.addView(rLayout, 0);
      return rLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // The identity check works because instantiateItem returns the same layout it adds to the
      // container.
      return view.equals(object);
    }
  }

  /**
   * Initializes viewPager, its start position and its page listener.
   */
  private void init() {
    mViewPager = findViewById(R.id.pager);
    mViewPager.setAdapter(new CustomPagerAdapter(context, homescreenImageURLs));
    // Only an unset position moves to the middle of the looped range, which is 1500 for 3 images.
    // A position left by an earlier tile is kept, so a recreated tile resumes on that page.
    if(CURRENT_HOMESCREEN_POSITION == 0){
      CURRENT_HOMESCREEN_POSITION = (homescreenImageURLs.size()*LOOPS_COUNT)/2;
    }
    mViewPager.setCurrentItem(CURRENT_HOMESCREEN_POSITION,true);

    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override
      public void onPageSelected(int position) {
        // Records manual swipes as well as timed ones, so the next timed step continues from the
        // page the user left.
        CURRENT_HOMESCREEN_POSITION = position;
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }
    });

  }

  /**
   * Starts new home screen timer
   */
  private void startNewTimer() {
    // Created on the thread that calls startTimer, so advanceHomeScreenPage moves the pager on
    // that thread and not on the timer task's thread.
    final Handler handler = new Handler();
    final Runnable update = () -> advanceHomeScreenPage();
    // A new task is built for each call, because a TimerTask instance cannot be scheduled twice.
    swipeTimer = new TimerTask() {
      @Override
      public void run() {
        handler.post(update);
      }
    };
  }

  @Override
  public TileType getType() {
    return TileType.HOME_SCREEN_IMAGE;
  }

  @Override
  public void startTimer() {

    startNewTimer();
    // Hands the new task to setUpdateTimer with 5000, while ContentTile uses 4000.
    setUpdateTimer(swipeTimer, 5000);
  }
}
