/*
 * Gives home-screen tiles their shared base, a RelativeLayout that holds a subclass-supplied
 * content view with a back view from tile_abstract behind it, and wires it to the hosting Context
 * as click, long-click and data listener. Touches drive a press effect that animates the tile's
 * padding in and out, and a click fires only on a release inside the bounds. Flip animation sets
 * turn the content and back views against each other. Helpers read a String-keyed tile settings
 * map (tile_width, tile_type, the title_, middle_ and footer_ caption keys, and the icon, border
 * and background keys) to style captions, place icons, paint backgrounds and resolve the tile
 * type. Subclasses supply getType and startTimer and can schedule periodic work through
 * setUpdateTimer, which cancelTimer stops.
 */
package com.syterel.com.android.migym.view.tiles;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syterel.com.android.migym.config.GymConstants;
import com.syterel.com.android.migym.data.model.GymConfig;
import com.syterel.com.android.migym.data.preferenceservice.Preferences;
import com.syterel.com.android.migym.realm.manager.RealmGymManager;
import com.syterel.com.android.migym.util.color.MiGymColorUtil;
import com.syterel.com.android.migym.util.hometiles.HomeTileUtil;
import com.syterel.com.android.migym.util.image.ImageLoadingUtil;
import com.syterel.com.migym.memberme.R;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public abstract class AbstractTile extends RelativeLayout {

	/**
	 * Largest inset, in raw pixels, that the press effect adds on each side of the tile:
	 * DownAnimation grows the padding from 0 to 12 and UpAnimation shrinks it back.
	 */
	private static final int BUTTON_PADDING = 12;
	protected DataRequestListener dataListener;
	/**
	 * Placeholder that caption text may contain; the isDynamic checks look for it, and
	 * displayDynamicTextsInTile replaces it with literal text, not a regex.
	 */
	protected static final String DYNAMIC_TEXT_IDENTIFIER = "{dynamic_text}";
	/**
	 * The face that shows while contentView is flipped away; it is child 1 of the tile, right
	 * after contentView.
	 */
	private View backView;
	private UpAnimation up;
	private DownAnimation down;
	/**
	 * Guards pressTileDown so a repeated ACTION_DOWN doesn't restart the down animation;
	 * releaseTile clears it.
	 */
	private boolean isPressed;

	/**
	 * The subclass's layout and the front of the tile; press animations, flip sets and
	 * setBackgroundColor act through it, and inflateNewLayout can replace it.
	 */
	protected ViewGroup contentView;
	/**
	 * Theme text color, read from GymConfig in setup; it stays 0 until then.
	 */
	protected int textColor = 0;

	/**
	 * Switch keys for setupTextviewAlignment; only MIDDLE_CAPTION also changes constraints and
	 * width.
	 */
	private static final int TOP_CAPTION = 110;
	private static final int MIDDLE_CAPTION = 111;
	private static final int BOTTOM_CAPTION = 112;

	/**
	 * Implemented by the hosting Context, which setup casts and stores in dataListener; a tile
	 * uses it to fetch its main text by type and grid position and to ask the host for a refresh.
	 */
	public static interface DataRequestListener {
		String primaryStringForTile(TileType tileType, int position) throws ParseException;

		void tileRequestsUpdate(AbstractTile abstractTile);
	}

	/**
	 * Each number is the key used by valueOf(int); they follow declaration order from 0 to 27.
	 */
	public static enum TileType {
		DAY_PASS(0),
		LOGO(1),
		PROMO(2),
		SCHEDULE(3),
		WEB_LINK(4),
		YOUTUBE(5),
		MEMBER_CARD(6),
		CHECK_IN(7),
		NOTIFICATION(8),
		FACEBOOK(9),
		TWITTER(10),
		BOOK_IT(11),
		RECIPROCAL_PASS(12),
		CHANGE_LOCATION(13),
		CONTACT_US(14),
		FREE_TRIAL(15),
		FEEDBACK(16),
		MY_SCHEDULE(17),
		HOME_SCREEN_IMAGE(18),
		BLANK(19),
		NEWS_INFO_TILE(20),
		IMAGE(21),
		INSTAGRAM_TILE(22),
		FAVORITE(23),
		TRANSPARENT(24),
		SELF_ACCOUNT(25),
		APP_LINK(26),
		ARTICLES(27);

		/**
		 * Filled once in the static block from every constant, so valueOf(int) is a map lookup.
		 * Numbers must stay unique, or a later constant would replace an earlier one.
		 */
		private static Map<Integer, TileType> map = new HashMap<Integer, TileType>();
		private final int number;

		static{
			for(TileType tileType : values()){
				map.put(tileType.getInt(), tileType);
			}
		}

		private TileType(int number) {
			this.number = number;
		}

		public int getInt() {
			return number;
		}

		/**
		 * Overloads Enum.valueOf(String) and returns null for a number with no constant, e.g.
		 * valueOf(28), so callers must handle null.
		 */
		public static TileType valueOf(int anInt){
			return map.get(anInt);
		}
	}

	/**
	 * Delay in ms before longClickRunnable runs once posted; every release removes pending posts
	 * through stopLongClickHandler.
	 */
	private static final int LONG_CLICK_MILLIS = 7000;

	/**
	 * Non-null only while a periodic task is scheduled; setUpdateTimer creates it once, and
	 * cancelTimer cancels and clears it so a new one can start.
	 */
	protected Timer updateTimer = null;

	private Runnable longClickRunnable = new Runnable() {
		@Override
		public void run() {

		}
	};

	/**
	 * Created in a field initializer, so it binds to the Looper of the thread that builds the
	 * tile; the no-arg Handler constructor needs that thread to have one.
	 */
	private Handler longClickHandler = new Handler();

	/**
	 * The link fields start as "" and change only through their setters, which skip missing or
	 * empty settings, so the getters never return null.
	 */
	private String webLinkURL = "";

	private String socialShareText = "";

	private String selfAccountUrl = "";

	private String pageIDs = "";

	private String deepLinkURL = "";

	private String androidPackageName = "";

	/**
	 * Adds the given view first, so it is child 0 before setup inflates tile_abstract and appends
	 * the back view as child 1.
	 */
	public AbstractTile(Context context, ViewGroup contentView) {
		super(context);
		this.contentView = contentView;
		addView(contentView);
		setup(context);
	}

	/**
	 * Inflating with a non-null root returns the tile itself, so child 0 is the top view of the
	 * new layout; it becomes contentView before setup adds the back view.
	 */
	public AbstractTile(Context context, int resourceId) {
		super(context);
		ViewGroup root = (ViewGroup) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(resourceId, this);
		contentView = (ViewGroup) root.getChildAt(0);
		setup(context);
	}

	/**
	 * Needs contentView already set and a Context that implements OnClickListener,
	 * OnLongClickListener and DataRequestListener; otherwise the casts throw ClassCastException.
	 * It inflates tile_abstract, takes child 1 as backView and builds two flip sets. The back set
	 * plays backView in with contentView out, and the front set plays backView out with
	 * contentView in, each pair started together.
	 */
	private void setup(Context context) {
		setPadding(0, 0, 0, 0);
		setFocusable(true);
		setOnClickListener((OnClickListener) context);
		setOnLongClickListener((OnLongClickListener) context);
		setDataRequestListener((DataRequestListener) context);
		contentView.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
		GymConfig gymConfig = GymConfig.getInstance();
		textColor = gymConfig.getTheme_text_color();

		LayoutInflater inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		ViewGroup rootViewGroup = (ViewGroup) inflater.inflate(R.layout.tile_abstract, this);
		// Index 1 holds because both constructors place contentView at index 0 before this inflate
		// appends the back view.
		backView = rootViewGroup.getChildAt(1);
		isPressed = false;
		// Both padding animations change the tile's own padding, but they are started on
		// contentView, so they run as it draws.
		down = new DownAnimation(this);
		down.setDuration(100);
		up = new UpAnimation(this);
		up.setDuration(50);
		AnimatorSet outBack = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.tile_flip_down_out);
		outBack.setTarget(backView);
		AnimatorSet inFront = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.tile_flip_up_in);
		inFront.setTarget(contentView);
		flipToFrontAnimation = new AnimatorSet();
		flipToFrontAnimation.playTogether(outBack, inFront);

		AnimatorSet inBack = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.tile_flip_down_in);
		inBack.setTarget(backView);
		AnimatorSet outFront = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.tile_flip_up_out);
		outFront.setTarget(contentView);
		flipToBackAnimation = new AnimatorSet();
		flipToBackAnimation.playTogether(inBack, outFront);
	}

	private AnimatorSet flipToFrontAnimation;
	private AnimatorSet flipToBackAnimation;

	private void setDataRequestListener(DataRequestListener dataListener) {
		this.dataListener = dataListener;
	}

	public abstract TileType getType();

	/**
	 * Chooses the placeholder by tile width: "2" and "3" have their own images, and any other
	 * number such as "1" or "4" gets the one-width image. A null or non-numeric width throws
	 * NumberFormatException.
	 */
	protected static int tilePlaceholderImage(String tileWidth) {
		switch (Integer.valueOf(tileWidth)) {
			case 2:
				return R.drawable.generic_placeholder_image_two_width;
			case 3:
				return R.drawable.generic_placeholder_image_three_width;
		}
		return R.drawable.generic_placeholder_image_one_width;
	}

	/**
	 * These getters read straight from the map and throw NullPointerException on a null map,
	 * unlike the isDynamic checks, which return false for a null map or a missing key.
	 */
	protected static String getFooterCaptionText(Map<String,String> tileSettings) {
		return tileSettings.get("footer_text");
	}

	/**
	 * True only when footer text exists and contains the placeholder, e.g. "Next class:
	 * {dynamic_text}".
	 */
	protected static boolean isDynamicFooterCaptionEnabled(Map<String,String> tileSettings) {
		return tileSettings != null && tileSettings.get("footer_text") != null && tileSettings.get("footer_text").contains(DYNAMIC_TEXT_IDENTIFIER);
	}

	protected static String getMiddleCaptionText(Map<String,String> tileSettings) {
		return tileSettings.get("middle_text");
	}

	protected static boolean isDynamicMiddleCaptionEnabled(Map<String,String> tileSettings) {
		return tileSettings != null && tileSettings.get("middle_text") != null && tileSettings.get("middle_text").contains(DYNAMIC_TEXT_IDENTIFIER);
	}

	/**
	 * Hides the middle caption only on a tile 2 wide and 1 high. Both keys must be present, since
	 * calling equals on a missing value throws NullPointerException.
	 */
	protected static int getMiddleCaptionTextVisibility(Map<String,String> tileSettings) {
		if (tileSettings.get("tile_width").equals("2") && tileSettings.get("tile_height").equals("1")) {
			return View.GONE;
		} else {
			return View.VISIBLE;
		}
	}

	protected static boolean isDynamicTopCaptionEnabled(Map<String,String> tileSettings) {
		return tileSettings != null && tileSettings.get("title_text") != null && tileSettings.get("title_text").contains(DYNAMIC_TEXT_IDENTIFIER);
	}

	/**
	 * Resolves the type from tile_type through RealmGymManager. A MY_SCHEDULE tile is reported as
	 * SCHEDULE until Preferences holds my-schedule settings; every other type is returned as is,
	 * including null.
	 */
	protected static TileType getCurrentTileType(Context context, Map<String, String> tileSettings) {
		TileType type = RealmGymManager.getInstance().getTileType(tileSettings.get("tile_type"));
		if (type == TileType.MY_SCHEDULE) {
			if (Preferences.doesMyScheduleSettingsExist(context)) {
				return TileType.MY_SCHEDULE;
			} else {
				return TileType.SCHEDULE;
			}
		}
		return type;
	}

	/**only register a click if the touch is released inside the tile bounds*/
	private void determineIfClickedForEvent(MotionEvent event) {
		// Bounds are strict. A release at x or y of exactly 0, or at the full width or height,
		// does not click. ACTION_CANCEL never clicks, because only ACTION_UP passes.
		float sensitiveHeight = getHeight();
		float sensitiveWidth = getWidth();
		float clickX = event.getX();
		float clickY = event.getY();
		if(clickX > 0 && clickY > 0 && clickY < sensitiveHeight && clickX < sensitiveWidth && event.getAction() == MotionEvent.ACTION_UP) {
			performClick();
		}
	}

	/**
	 * Lets a child view that consumes its own clicks still reach the tile's listener. callOnClick
	 * calls only the attached listener, without the sound and accessibility event that
	 * performClick adds.
	 */
	protected static void setClickListener(View view, final AbstractTile mainTile){
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mainTile.callOnClick();
			}
		});
	}

	protected static void setupTileBackgroundImage(Context context,
												   Map<String,String> tileInfoSettings,
												   ImageView backgroundImageView,
												   ImageView backgroundIcon,
												   ProgressBar progressBar) {

		// Only a non-blank URL loads anything. The progress bar is shown and handed to
		// ImageLoadingUtil with border_radius in pixels, and tile_width picks the placeholder, so
		// it must be numeric here.
		String backgroundImageUrl = tileInfoSettings.get("background_image_url");

		if(backgroundImageUrl != null && !backgroundImageUrl.trim().equals("")) {
			progressBar.setVisibility(View.VISIBLE);
			int border_width = 0;
			if(tileInfoSettings.containsKey("border_width")) {
				border_width = HomeTileUtil.getConvertedPixels(tileInfoSettings.get("border_width"), context);
			}

			int border_radius = 0;
			if(tileInfoSettings.containsKey("border_radius")) {
				border_radius = HomeTileUtil.getConvertedPixels(tileInfoSettings.get("border_radius"), context);
			}
			ImageLoadingUtil.displayImage(context, backgroundImageUrl, backgroundImageView, tilePlaceholderImage(tileInfoSettings.get("tile_width")), progressBar, border_radius);
		} else {
			if(backgroundImageUrl != null && !backgroundImageUrl.trim().equals("")) {
				byte[] decodedString = Base64.decode(backgroundImageUrl, Base64.DEFAULT);
				Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
				backgroundIcon.setImageBitmap(decodedByte);
				backgroundIcon.setColorFilter(GymConfig.getInstance().getIconTintColor());
			}
		}
	}

	/**
	 * Changes the top caption only when isNull is true and the type is MY_SCHEDULE or SCHEDULE,
	 * each with its own string resource; in every other case the caption keeps its text.
	 */
	protected static void setupTopCaptionDynamicText(Context context, TileType type, boolean isNull, TextView topCaption) {
		if(isNull) {
			if(type == TileType.MY_SCHEDULE) {
				topCaption.setText(context.getResources().getString(R.string.dynamic_text_for_myschedules_tile_top_not_null));
			} else if(type == TileType.SCHEDULE) {
				topCaption.setText(context.getResources().getString(R.string.dynamic_text_for_myschedules_tile_top_null));
			}
		}
	}

	/** set up the text value for give view for first and second the tile according to type */
	protected void displayDynamicTextsInTile(TileType type, String dynamicText, String identifier, boolean shouldDisplayFirstView, boolean shouldDisplaySecondView, TextView firstView, TextView secondView, String firstViewText, String secondViewText) {
		// A null dynamicText becomes "", which split turns into [""], so values[0] exists in every
		// splitting case below.
		String[] values = {};
		dynamicText = dynamicText != null ? dynamicText : "";
		switch (type) {
			case PROMO:
				// Segments are split on '|'. "Yoga|6:00 PM" puts "Yoga" in the first view and
				// "6:00 PM" in the second. "Yoga" or "Yoga|" gives the second view "" for the
				// placeholder, because split drops trailing empty parts. firstViewText and
				// secondViewText must be non-null whenever their flag is true.
				values = dynamicText.split("\\|");
				if(shouldDisplayFirstView) {
					firstView.setText(firstViewText.replace(identifier, values[0]));
				}
				if (shouldDisplaySecondView) {
					if (values.length > 1) {
						secondView.setText(secondViewText.replace(identifier, values[1]));
					} else {
						secondView.setText(secondViewText.replace(identifier, ""));
					}
				}
				break;
			case SCHEDULE:
				values = dynamicText.split("\\|");
				if(shouldDisplayFirstView) {
					firstView.setText(firstViewText.replace(identifier, values[0]));
				}
				if (shouldDisplaySecondView) {
					if (values.length > 1) {
						secondView.setText(secondViewText.replace(identifier, values[1]));
					} else {
						secondView.setText(secondViewText.replace(identifier, ""));
					}
				}
				break;
			case FAVORITE:
				values = dynamicText.split("\\|");
				if(shouldDisplayFirstView) {
					firstView.setText(firstViewText.replace(identifier, values[0]));
				}
				if (shouldDisplaySecondView) {
					if (values.length > 1) {
						secondView.setText(secondViewText.replace(identifier, values[1]));
					} else {
						secondView.setText(secondViewText.replace(identifier, ""));
					}
				}
				break;
			case MY_SCHEDULE:
				// Only the second segment is used, and only in the first view: "Mon|Spin 7 AM"
				// shows "Spin 7 AM", and text with no '|' gets "". secondView is not touched in
				// this case.
				values = dynamicText.split("\\|");
				if(shouldDisplayFirstView) {
					if (values.length > 1) {
						firstView.setText(firstViewText.replace(identifier, values[1]));
					} else {
						firstView.setText(firstViewText.replace(identifier, ""));
					}
				}
				break;
			case NOTIFICATION:
				// The whole text replaces the placeholder without splitting, so any '|' stays
				// visible.
				if(shouldDisplayFirstView) {
					firstView.setText(firstViewText.replace(identifier, dynamicText));
				}
				break;
			// Any other tile type leaves both views as they are.
			default:
				break;
		}
	}

	private void pressTileDown() {
		// Runs the 100 ms inset animation once per press; another ACTION_DOWN before release is
		// ignored.
		if (!isPressed) {
			isPressed = true;
			contentView.startAnimation(down);
		}
	}

	/**
	 * Colors contentView rather than the tile, so this color doesn't paint the inset ring that the
	 * press animation opens around the content.
	 */
	@Override
	public void setBackgroundColor(int color) {
		contentView.setBackgroundColor(color);
	}

	/**
	 * When GymConstants.isTilePadding is false, DOWN and UP/CANCEL are consumed here. DOWN presses
	 * the tile; UP or CANCEL releases it and drops pending long-click posts, and an UP inside the
	 * bounds then calls performClick. MOVE and other actions, and every action while the flag is
	 * true, go to RelativeLayout's handling, which uses the listeners attached in setup.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (!GymConstants.isTilePadding) {
			boolean cancel = ((event.getAction() == MotionEvent.ACTION_UP) || (event
					.getAction() == MotionEvent.ACTION_CANCEL));
			boolean push = ((event.getAction() == MotionEvent.ACTION_DOWN));
			if (cancel) {
				releaseTile();
				stopLongClickHandler();
				determineIfClickedForEvent(event);
				return true;
			}
			if (push) {
				pressTileDown();
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

	private void releaseTile() {
		// Cancelling the down animation first stops it from widening the padding while the 50 ms
		// up animation shrinks it.
		down.cancel();
		contentView.startAnimation(up);
		isPressed = false;
		if (GymConstants.isTilePadding) {
			setPadding(GymConstants.tilePadding, GymConstants.tilePadding, GymConstants.tilePadding, GymConstants.tilePadding);
		}
	}

	/**
	 * A second call does nothing. Per Timer.cancel, a task already running finishes, but no
	 * further runs happen.
	 */
	public void cancelTimer() {
		if (updateTimer != null) {
			updateTimer.cancel();
			updateTimer = null;
		}
	}

	/**
	 * Puts the new layout at the old index, so backView stays child 1 and the drawing order is
	 * kept. Inflating with attachToRoot false returns the new view itself, which is then added
	 * once. The background color set in setup is applied again, since the new view lacks it.
	 */
	protected void inflateNewLayout(int resourceId) {
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int index = this.indexOfChild(contentView);
		removeView(contentView);
		ViewGroup newTile = (ViewGroup) layoutInflater.inflate(resourceId, this, false);
		contentView = newTile;
		addView(contentView, index);
		contentView.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
	}

	public abstract void startTimer();

	/**
	 * Schedules only when no timer exists, so a call while one runs leaves its task unscheduled.
	 * The first run comes after 500 ms and then every repeatMS ms, e.g. 60000 for once a minute.
	 * It runs on the Timer's own background thread, and a repeatMS of 0 or less makes
	 * scheduleAtFixedRate throw IllegalArgumentException.
	 */
	protected void setUpdateTimer(TimerTask timerTask, int repeatMS) {
		if (updateTimer == null) {
			updateTimer = new Timer();
			updateTimer.scheduleAtFixedRate(timerTask, 500, repeatMS);
		}
	}

	/**
	 * Plays backView in and contentView out together; flipInView plays the reverse set.
	 */
	public void flipOutView() {
		flipToBackAnimation.start();
	}

	public void flipInView() {
		flipToFrontAnimation.start();
	}

	private class DownAnimation extends Animation {
		private ViewGroup container = null;

		@SuppressWarnings("unused")
		public DownAnimation(ViewGroup container) {
			this.container = container;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation transformation) {
			// Padding grows linearly with time: at interpolatedTime 0.5 each side gets (int)(12 *
			// 0.5) = 6 px, reaching 12 px at the end.
			int paddingToAdd = (int) (BUTTON_PADDING * interpolatedTime);
			container.setPadding(paddingToAdd, paddingToAdd, paddingToAdd, paddingToAdd);
		}
	}

	private class UpAnimation extends Animation {
		private ViewGroup container = null;

		public UpAnimation(ViewGroup container) {
			this.container = container;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation transformation) {
			// The target falls from 12 to 0, and taking the smaller of it and the current padding
			// means the inset can only shrink. Released at 6 px, the padding holds at 6 until the
			// target drops below it; at 0.6 the target is (int)(12 * 0.4) = 4. Negative targets
			// are clamped to 0.
			int current = container.getPaddingLeft();
			int paddingToGoTo = (int) (BUTTON_PADDING * (1 - interpolatedTime));
			paddingToGoTo = paddingToGoTo < 0 ? 0 : paddingToGoTo;
			current = current < paddingToGoTo ? current : paddingToGoTo;
			container.setPadding(current, current, current, current);
		}
	}

	private void startLongClickHandler() {
		// Runs longClickRunnable once after LONG_CLICK_MILLIS on the handler's thread;
		// stopLongClickHandler removes a post that has not run yet.
		longClickHandler.postDelayed(longClickRunnable, LONG_CLICK_MILLIS);
	}

	private void stopLongClickHandler(){
		longClickHandler.removeCallbacks(longClickRunnable);
	}

	public String getWebLinkURL() {
		return webLinkURL;
	}

	public void setWebLinkTargetURL(Map<String, String> tileSettings) {
		// Keeps the previous value when weblink_url is missing or empty, so a later call can't
		// clear a link back to "". The other setters below follow the same rule with their own
		// keys.
		String link = tileSettings.get("weblink_url");
		if(link != null && !link.equals("")) {
			this.webLinkURL = link;
		}
	}

	public String getDeepLinkURL() {
		return deepLinkURL;
	}

	public void setDeepLinkTargetURL(Map<String, String> tileSettings) {
		String link = tileSettings.get("deep_link_uri");
		if(link != null && !link.equals("")) {
			this.deepLinkURL = link;
		}
	}

	public String getAndroidPackageName() {
		return androidPackageName;
	}

	public void setAndroidPackageName(Map<String, String> tileSettings) {
		String packageName = tileSettings.get("android_package_name");
		if(packageName != null && !packageName.equals("")) {
			this.androidPackageName = packageName;
		}
	}

	public String getSocialShareText() {
		return socialShareText;
	}

	public void setSocialShareText(Map<String, String> tileSettings) {
		String link = tileSettings.get("social_share_text");
		if(link != null && !link.equals("")) {
			this.socialShareText = link;
		}
	}

	public String getSelfAccountUrl() {
		return selfAccountUrl;
	}

	public void setSelfAccountURL(Map<String, String> tileSettings) {
		String url = tileSettings.get("self_account_url");
		if(url != null && !url.equals("")) {
			this.selfAccountUrl = url;
		}
	}

	public String getPageIDs() {
		return pageIDs;
	}

	public void setPageIDs(Map<String, String> tileSettings) {
		// The pages value is stored as one string, with no splitting or parsing.
		String ids = tileSettings.get("pages");
		if(ids != null && !ids.equals("")) {
			this.pageIDs = ids;
		}
	}

	private void setupFontFamily(String font_family, TextView view) {
	}

	private void setupTextviewFontWeight(String font_weight, TextView view, Context context) {
		// A null typeface from HomeTileUtil keeps the view's current typeface.
		Typeface typeFace = HomeTileUtil.getFontTypeFace(font_weight, context);
		if (typeFace != null) {
			view.setTypeface(typeFace);
		}
	}

	private void setupTextviewColor(String color_code, TextView view) {
		// Expects text like "rgb(255, 128, 0)". The part between the first '(' and the last
		// character is split on commas, and the first three trimmed parts become red, green and
		// blue. Extra parts are ignored, fewer than three do nothing, and a non-numeric part is
		// printed while the color stays unchanged.
		String[] default_color = color_code.substring(color_code.indexOf('(') + 1, color_code.length() - 1).split(",");
		if (default_color.length >= 3) {
			try {
				view.setTextColor(Color.rgb(Integer.parseInt(default_color[0].trim()), Integer.parseInt(default_color[1].trim()), Integer.parseInt(default_color[2].trim())));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	private void setupTextviewPadding(String padding, TextView view, Context context) {
		// Null or blank text resets the padding to 0 on all four sides instead of leaving it
		// untouched.
		int paddingValue = 0;
		if (padding != null && !padding.trim().equals("")) {
			paddingValue = HomeTileUtil.getConvertedPixels(padding, context);
		}
		view.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
	}

	private void setupTextviewAlignment(TextView view, String align, String tileWidth, int caption) {
		// align is matched case-insensitively, anything other than "center" or "right" aligns
		// left, and a null align throws NullPointerException.
		switch (caption) {
			case TOP_CAPTION:
			case BOTTOM_CAPTION:
				if (align.equalsIgnoreCase("center")) {
					view.setGravity(Gravity.CENTER);
				} else if (align.equalsIgnoreCase("right")) {
					view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				} else {
					view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				}
				break;
			case MIDDLE_CAPTION:
				// Middle captions are also re-constrained. Center ties both edges to the root
				// view's id. Right ties the start to it and sets endToEnd to 0, ConstraintLayout's
				// PARENT_ID. Left does the opposite. tileWidth must parse as an integer: a 3-wide
				// tile gets 75% width, and any other width gets 50%.
				ConstraintLayout.LayoutParams middleCaptionParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
				View rootView = view.getRootView();
				if (align.equalsIgnoreCase("center")) {
					view.setGravity(Gravity.CENTER);
					middleCaptionParams.startToStart = rootView.getId();
					middleCaptionParams.endToEnd = rootView.getId();
				} else if (align.equalsIgnoreCase("right")) {
					view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					middleCaptionParams.startToStart = rootView.getId();
					middleCaptionParams.endToEnd =0;
				} else {
					view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					middleCaptionParams.startToStart = 0;
					middleCaptionParams.endToEnd = rootView.getId();
				}
				if (Integer.valueOf(tileWidth) == 3) {
					middleCaptionParams.matchConstraintPercentWidth = 0.75f;
				} else {
					middleCaptionParams.matchConstraintPercentWidth = 0.5f;
				}
				break;
			default:
				break;
		}
		// The params were changed in place rather than replaced with setLayoutParams, so this
		// request is what makes the next layout pass use them.
		view.requestLayout();
	}

	private void setupTextViewBackground(String color_code, TextView view) {
		// Reads an optional fourth part as opacity from 0 to 1: "rgba(0, 0, 0, 0.5)" gives alpha
		// Math.round(0.5 * 255) = 128, and three parts give alpha 255.
		String[] opacity_color = color_code.substring(color_code.indexOf('(') + 1, color_code.length() - 1).split(",");
		if (opacity_color.length >= 3) {
			try {
				int alpha = 255;
				if (opacity_color.length > 3) {
					alpha = Math.round(Float.parseFloat(opacity_color[3].trim()) * 255);
				}
				view.setBackgroundColor(Color.argb(alpha,
						Integer.parseInt(opacity_color[0].trim()),
						Integer.parseInt(opacity_color[1].trim()),
						Integer.parseInt(opacity_color[2].trim())));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	private void setupTextviewMargin(String margin, TextView view, Context context) {
		// The cast below requires the caption's parent to be a ConstraintLayout. One value sets
		// all four margins, and null or blank text resets them to 0.
		int marginValue = 0;
		if (margin != null && !margin.trim().equals("")) {
			marginValue = HomeTileUtil.getConvertedPixels(margin, context);
		}
		ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
		params.setMargins(marginValue, marginValue, marginValue, marginValue);
		view.setLayoutParams(params);
	}

	private void setupTextFontSize(TextView view, String fontSize, Context context) {
		// The converted size is applied in raw pixels (COMPLEX_UNIT_PX), so no sp scaling is added
		// here. Callers strip "px" first, so "14px" arrives as "14".
		float font_size = HomeTileUtil.getConvertedTextSize(fontSize, context);
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
	}

	/**
	 * set top caption properties
	 *
	 * @param topCaptionView
	 * @param middleCaptionView
	 * @param topCaptionLayout
	 * @param tileSettings
	 */
	public void setTopCaptionProperties(TextView topCaptionView, View middleCaptionView, View topCaptionLayout, Map<String, String> tileSettings, Context context) {
		// Acts only when title_enabled is "true" in any case and title_text is not blank;
		// otherwise the top caption is hidden and nothing else changes. Each style key applies
		// only when its value is non-blank, and the text is set last. The middle setter hides this
		// view in the same way, so when both captions are enabled, the one configured last stays
		// visible.
		if (tileSettings != null && tileSettings.containsKey("title_enabled") && tileSettings.get("title_enabled").equalsIgnoreCase("true")) {
			if (tileSettings.containsKey("title_text") && tileSettings.get("title_text") != null && !tileSettings.get("title_text").trim().equals("")) {
				topCaptionView.setVisibility(View.VISIBLE);
				makeCaptionsLayoutVisible(topCaptionLayout);
				// the middle caption is hidden while the top caption is shown
				if (middleCaptionView != null) {
					middleCaptionView.setVisibility(View.GONE);
				}

				String title_value = tileSettings.get("title_text");
				if (tileSettings.containsKey("title_text_align") && tileSettings.get("title_text_align") != null && !tileSettings.get("title_text_align").trim().equals("")) {
					setupTextviewAlignment(topCaptionView, tileSettings.get("title_text_align"), tileSettings.get("tile_width"), TOP_CAPTION);
				}

				if (tileSettings.containsKey("title_font_size") && tileSettings.get("title_font_size") != null && !tileSettings.get("title_font_size").trim().equals("")) {
					String fontSize = tileSettings.get("title_font_size").trim();
					// Stripping "px" means "16px" and "16" give the same size; text with any other
					// unit is passed through as written.
					setupTextFontSize(topCaptionView, fontSize.replace("px", ""), context);
				}

				if (tileSettings.containsKey("title_padding") && tileSettings.get("title_padding") != null && !tileSettings.get("title_padding").trim().equals("")) {
					String padding = tileSettings.get("title_padding").trim();
					setupTextviewPadding(padding.replace("px", ""), topCaptionView, context);
				}

				if (tileSettings.containsKey("title_margin") && tileSettings.get("title_margin") != null && !tileSettings.get("title_margin").trim().equals("")) {
					String margin = tileSettings.get("title_margin").trim();
					setupTextviewMargin(margin.replace("px", ""), topCaptionView, context);
				}
				if (tileSettings.containsKey("title_background_color") && tileSettings.get("title_background_color") != null && !tileSettings.get("title_background_color").trim().equals("")) {
					String background = tileSettings.get("title_background_color");
					setupTextViewBackground(background, topCaptionView);
				}

				if (tileSettings.containsKey("title_font_weight") && tileSettings.get("title_font_weight") != null && !tileSettings.get("title_font_weight").trim().equals("")) {
					String font_weight = tileSettings.get("title_font_weight");
					setupTextviewFontWeight(font_weight, topCaptionView, context);
				}
				if (tileSettings.containsKey("title_font_family") && tileSettings.get("title_font_family") != null && !tileSettings.get("title_font_family").trim().equals("")) {
					String font_family = tileSettings.get("title_font_family").trim();
					setupFontFamily(font_family, topCaptionView);
				}
				if (tileSettings.containsKey("title_font_color") && tileSettings.get("title_font_color") != null && !tileSettings.get("title_font_color").trim().equals("")) {
					String font_color = tileSettings.get("title_font_color");
					setupTextviewColor(font_color, topCaptionView);
				}
				topCaptionView.setText(title_value);

			} else {
				topCaptionView.setVisibility(View.GONE);
			}
		} else {
			topCaptionView.setVisibility(View.GONE);
		}
	}

	/**
	 * set middle caption properties
	 *
	 * @param middleCaptionView
	 * @param topCaptionView
	 * @param middleCaptionLayout
	 * @param tileSettings
	 */
	public void setMiddleCaptionProperties(TextView middleCaptionView, View topCaptionView, View middleCaptionLayout, Map<String, String> tileSettings, Context context) {
		// Mirrors setTopCaptionProperties with middle_ keys and hides topCaptionView when shown.
		// Its alignment also sets constraints and percent width from tile_width, so tile_width
		// must be numeric whenever middle_text_align is set.
		if (tileSettings != null && tileSettings.containsKey("middle_enabled") && tileSettings.get("middle_enabled").equalsIgnoreCase("true")) {
			if (tileSettings.get("middle_text") != null && !tileSettings.get("middle_text").trim().equals("")) {
				middleCaptionView.setVisibility(View.VISIBLE);
				makeCaptionsLayoutVisible(middleCaptionLayout);
				if (topCaptionView != null) {
					topCaptionView.setVisibility(View.GONE);
				}
				String middle_value = tileSettings.get("middle_text");
				if (tileSettings.containsKey("middle_text_align") && tileSettings.get("middle_text_align") != null && !tileSettings.get("middle_text_align").trim().equals("")) {
					setupTextviewAlignment(middleCaptionView, tileSettings.get("middle_text_align"), tileSettings.get("tile_width"), MIDDLE_CAPTION);
				}

				if (tileSettings.containsKey("middle_font_size") && tileSettings.get("middle_font_size") != null && !tileSettings.get("middle_font_size").trim().equals("")) {
					String fontSize = tileSettings.get("middle_font_size").trim();
					setupTextFontSize(middleCaptionView, fontSize.replace("px", ""), context);
				}

				if (tileSettings.containsKey("middle_padding") && tileSettings.get("middle_padding") != null && !tileSettings.get("middle_padding").trim().equals("")) {
					String padding = tileSettings.get("middle_padding").trim();
					setupTextviewPadding(padding.replace("px", ""), middleCaptionView, context);
				}

				if (tileSettings.containsKey("middle_margin") && tileSettings.get("middle_margin") != null && !tileSettings.get("middle_margin").trim().equals("")) {
					String margin = tileSettings.get("middle_margin").trim();
					setupTextviewMargin(margin.replace("px", ""), middleCaptionView, context);
				}
				if (tileSettings.containsKey("middle_background_color") && tileSettings.get("middle_background_color") != null && !tileSettings.get("middle_background_color").trim().equals("")) {
					String background = tileSettings.get("middle_background_color");
					setupTextViewBackground(background, middleCaptionView);
				}

				if (tileSettings.containsKey("middle_font_weight") && tileSettings.get("middle_font_weight") != null && !tileSettings.get("middle_font_weight").trim().equals("")) {
					String font_weight = tileSettings.get("middle_font_weight");
					setupTextviewFontWeight(font_weight, middleCaptionView, context);
				}

				if (tileSettings.containsKey("middle_font_family") && tileSettings.get("middle_font_family") != null && !tileSettings.get("middle_font_family").trim().equals("")) {
					String font_family = tileSettings.get("middle_font_family").trim();
					setupFontFamily(font_family, middleCaptionView);
				}
				if (tileSettings.containsKey("middle_font_color") && tileSettings.get("middle_font_color") != null && !tileSettings.get("middle_font_color").trim().equals("")) {
					String font_color = tileSettings.get("middle_font_color");
					setupTextviewColor(font_color, middleCaptionView);
				}
				middleCaptionView.setText(middle_value);

			} else {
				middleCaptionView.setVisibility(View.GONE);
			}
		} else {
			middleCaptionView.setVisibility(View.GONE);
		}

	}

	/**
	 * set bottom caption properties
	 *
	 * @param bottomCaptionView
	 * @param bottomCaptionLayout
	 * @param tileSettings
	 */
	public void setBottomCaptionProperties(TextView bottomCaptionView, View bottomCaptionLayout, Map<String, String> tileSettings, Context context) {
		// Follows the same steps with footer_ keys, but it never hides another caption, so the
		// footer can show beside either one.
		if (tileSettings != null && tileSettings.containsKey("footer_enabled") && tileSettings.get("footer_enabled").equalsIgnoreCase("true")) {
			if (tileSettings.get("footer_text") != null && !tileSettings.get("footer_text").trim().equals("")) {
				bottomCaptionView.setVisibility(View.VISIBLE);
				makeCaptionsLayoutVisible(bottomCaptionLayout);
				String footer_value = tileSettings.get("footer_text");
				if (tileSettings.containsKey("footer_text_align") && tileSettings.get("footer_text_align") != null && !tileSettings.get("footer_text_align").trim().equals("")) {
					setupTextviewAlignment(bottomCaptionView, tileSettings.get("footer_text_align"), tileSettings.get("tile_width"), BOTTOM_CAPTION);
				}

				if (tileSettings.containsKey("footer_font_size") && tileSettings.get("footer_font_size") != null && !tileSettings.get("footer_font_size").trim().equals("")) {
					String fontSize = tileSettings.get("footer_font_size").trim();
					setupTextFontSize(bottomCaptionView, fontSize.replace("px", ""), context);
				}

				if (tileSettings.containsKey("footer_padding") && tileSettings.get("footer_padding") != null && !tileSettings.get("footer_padding").trim().equals("")) {
					String padding = tileSettings.get("footer_padding").trim();
					setupTextviewPadding(padding.replace("px", ""), bottomCaptionView, context);
				}

				if (tileSettings.containsKey("footer_margin") && tileSettings.get("footer_margin") != null && !tileSettings.get("footer_margin").trim().equals("")) {
					String margin = tileSettings.get("footer_margin").trim();
					setupTextviewMargin(margin.replace("px", ""), bottomCaptionView, context);
				}
				if (tileSettings.containsKey("footer_background_color") && tileSettings.get("footer_background_color") != null && !tileSettings.get("footer_background_color").trim().equals("")) {
					String background = tileSettings.get("footer_background_color");
					setupTextViewBackground(background, bottomCaptionView);
				}

				if (tileSettings.containsKey("footer_font_weight") && tileSettings.get("footer_font_weight") != null && !tileSettings.get("footer_font_weight").trim().equals("")) {
					String font_weight = tileSettings.get("footer_font_weight");
					setupTextviewFontWeight(font_weight, bottomCaptionView, context);
				}

				if (tileSettings.containsKey("footer_font_family") && tileSettings.get("footer_font_family") != null && !tileSettings.get("footer_font_family").trim().equals("")) {
					String font_family = tileSettings.get("footer_font_family").trim();
					setupFontFamily(font_family, bottomCaptionView);
				}
				if (tileSettings.containsKey("footer_font_color") && tileSettings.get("footer_font_color") != null && !tileSettings.get("footer_font_color").trim().equals("")) {
					String font_color = tileSettings.get("footer_font_color");
					setupTextviewColor(font_color, bottomCaptionView);
				}
				bottomCaptionView.setText(footer_value);

			} else {
				bottomCaptionView.setVisibility(View.GONE);
			}
		} else {
			bottomCaptionView.setVisibility(View.GONE);
		}
	}

	public void setupTileIconViewImage(ImageView tileIconView, Map<String, String> tileInfoSettings, Context context, TileType tileType) {
		// Uses HomeTileUtil's default icon unless tile_icon_use_default is present and not "true"
		// and tile_icon_url is non-blank. For example, "false" with a URL loads that URL with a
		// width-based placeholder, no progress bar and no corner radius. tile_width is parsed
		// first, so a missing width throws NumberFormatException even when the default icon would
		// be chosen.
		boolean tile_icon_use_default = false;
		if (tileInfoSettings.get("tile_icon_use_default") != null && !tileInfoSettings.get("tile_icon_use_default").equalsIgnoreCase("true")) {
			tile_icon_use_default = false;
		} else {
			tile_icon_use_default = true;
		}

		String tileIconUrl = "";
		if (tileInfoSettings.get("tile_icon_url") != null) {
			tileIconUrl = tileInfoSettings.get("tile_icon_url");
		}

		int tileWidth = Integer.parseInt(tileInfoSettings.get("tile_width"));
		if (tile_icon_use_default || tileIconUrl == null || (tileIconUrl != null && tileIconUrl.trim().equals(""))) {
			HomeTileUtil.setupDefaultTileIcons(tileType, tileIconView);
		} else {
			ImageLoadingUtil.displayImage(context, tileIconUrl, tileIconView, tilePlaceholderImage("" + tileWidth), null, 0);
		}
	}

	public void setupTileIconViewPosition(ImageView tileIconView, Map<String, String> tileInfoSettings) {
		// Settings are percentages: a height of "40" gives a 0.4 share, and top "25" with left
		// "10" become biases 0.25 and 0.1. All three values are parsed before any assignment, so a
		// missing key leaves the params unchanged; Float.valueOf(null) throws
		// NullPointerException, which is caught. A non-numeric value throws NumberFormatException,
		// which is not caught here.
		try {
			ConstraintLayout.LayoutParams column = (ConstraintLayout.LayoutParams) tileIconView.getLayoutParams();
			float height = Float.valueOf(tileInfoSettings.get("tile_icon_height_in_tile")) / 100;

			float top = Float.valueOf(tileInfoSettings.get("tile_icon_top")) / 100;

			float left = Float.valueOf(tileInfoSettings.get("tile_icon_left")) / 100;

			column.matchConstraintPercentHeight = height;
			column.verticalBias = top;
			column.horizontalBias = left;
			tileIconView.requestLayout();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	private void makeCaptionsLayoutVisible(View captionLyout) {
		// Callers may pass null for a caption with no wrapper layout.
		if (captionLyout != null) {
			captionLyout.setVisibility(View.VISIBLE);
		}
	}

	public void setTileBackgroundAlpha(RelativeLayout rl, Map<String, String> tileSettings){
	}

	public void setTilePadding(RelativeLayout rl, Map<String, String> tileSettings){
	}

	public void setTileBackgroundColor(RelativeLayout rl, Map<String, String> tileSettings, Context context) {

		// Does nothing unless background_color is present, and border_color and border_radius are
		// read only inside this branch. The color is parsed like setupTextviewColor, e.g. "rgb(34,
		// 34, 34)", and three parts or more are needed.
		if (tileSettings.containsKey("background_color")) {
			// The shared shape resource is applied first so its current drawable can be cast to
			// GradientDrawable and tinted; mutate() keeps this tile's stroke and radius its own.
			rl.setBackgroundResource(R.drawable.home_tiles_layout_main_bg);

			GradientDrawable bgShape = (GradientDrawable) rl.getBackground().getCurrent().mutate();
			String background_color = tileSettings.get("background_color");

			String[] default_color = background_color.substring(background_color.indexOf('(') + 1, background_color.length() - 1).split(",");
			if (default_color.length >= 3) {
				try {
					bgShape.setColor(Color.rgb(Integer.parseInt(default_color[0].trim()), Integer.parseInt(default_color[1].trim()), Integer.parseInt(default_color[2].trim())));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}

			// The stroke width comes from border_width, and a positive width also becomes padding,
			// which insets the children so they sit inside the stroke. Any exception while parsing
			// or converting is printed, and the shape keeps the stroke from the resource.
			if (tileSettings.containsKey("border_color")) {
				String color_code = tileSettings.get("border_color");
				try {
					String[] opacity_color = color_code.substring(color_code.indexOf('(') + 1, color_code.length() - 1).split(",");
					if (opacity_color.length >= 3) {
						int borderWidth = HomeTileUtil.getConvertedPixels(tileSettings.get("border_width"), context);
						bgShape.setStroke(borderWidth, Color.rgb(Integer.parseInt(opacity_color[0].trim()), Integer.parseInt(opacity_color[1].trim()), Integer.parseInt(opacity_color[2].trim())));
						if (borderWidth > 0) {
							rl.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
						}
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// The radius changes only this tile's mutated shape; if conversion fails, the error is
			// printed and the resource's corners stay.
			if (tileSettings.containsKey("border_radius")) {
				try {
					int corner_radius = HomeTileUtil.getConvertedPixels(tileSettings.get("border_radius"), context);
					bgShape.setCornerRadius(corner_radius);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void setDefaultIconAndTextVisibility(View iconView, TextView textView, TextView textView2, Map<String, String> tileSettings){}
}
