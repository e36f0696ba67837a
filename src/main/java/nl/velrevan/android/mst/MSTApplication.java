/*
 * Acts as the app's Application object and as a shared store of static data and helpers for the
 * screens. When the class loads, it builds two fixed tables: a list of categories, each with a
 * header image and an attribution link, and a list of tips tagged with one or more categories. The
 * favourites and the current-position fields index into the tip list by position. The constructor
 * installs a process-wide uncaught exception handler and publishes itself in appContext. onCreate
 * then initialises the bitmap cache, restores favourites and positions from the MST_PREFS_NAME
 * preferences, and loads a gesture library. The static positions and favourites live only in
 * memory until saveFavorites or saveCurrentIndexes writes them back, and the remaining helpers
 * read the version name, look for a store app, and build and open the attribution link under a
 * category image.
 */
package nl.velrevan.android.mst;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.graphics.Point;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nl.velrevan.android.mst.model.Category;
import nl.velrevan.android.mst.model.CategoryType;
import nl.velrevan.android.mst.model.Tip;
import nl.velrevan.android.util.BitmapCache;

/**
 * Most members are static so that any class can reach the tables, positions and helpers without a
 * reference to the Application instance. The members that need the instance (version lookup,
 * gesture library, store check and preference loading) use its PackageManager, resources or
 * preferences.
 */
public class MSTApplication extends Application {

	/**
	 * Log tag shared by every Log call in this class; each message then starts with a class simple
	 * name, so messages from several classes can be filtered under one tag.
	 */
	public final static String TAG = "MST";
	/**
	 * Key under which saveFavorites writes the comma separated favourite ids and
	 * loadFavoritesAndCurrentIndexes reads them back, inside the MST_PREFS_NAME file; renaming it
	 * would make previously saved favourites invisible to the loader.
	 */
	public final static String PRE_V8200_FAVORITE_TIPS_PREF = "favoriteTipsPref";
	public final static String UPDATED_MIGRATED_CATEGORIES_TIPS_VERSION_NR_PREF =
			"updatedMigratedCategoriesTipsVersionNr";
	/**
	 * Name of the private SharedPreferences file; every preference read and write in this class
	 * opens it with MODE_PRIVATE, so all keys here share one file.
	 */
	public final static String MST_PREFS_NAME = "MSTPrefsFile";
	public final static String FAVS_MIGRATION_APP_VERSION_NR_PREF = "appVersionNrPrefForMigration";
	public final static String PREF_LAST_VIEWED_TIP_POSITION_SEARCH = "lastViewedTipPositionSearch";
	public final static String PREF_LAST_VIEWED_TIP_POSITION_BROWSE = "lastViewedTipPositionBrowse";
	public final static String PREF_LAST_VIEWED_TIP_POSITION_FAVORITES =
			"lastViewedTipPositionFavorites";
	public final static String PREF_LAST_SEARCH_QUERY = "lastSearchQuery";

	/**
	 * Set to the Application instance in the constructor, so static helpers and other classes can
	 * get a Context without holding an Activity; it is null until the framework has constructed
	 * this class.
	 */
	public static Context appContext;

	public static int FREE_FULL_VERSION = 1;
	/**
	 * appVersion copies the value of FREE_FULL_VERSION once, when the class initialises; both are
	 * plain mutable statics, so a later assignment to either leaves the other unchanged.
	 */
	public static int appVersion = FREE_FULL_VERSION;

	public static boolean ADMOB_ENABLED = true;

	/**
	 * Compared by exact equals against each installed package name in
	 * isGoogleMarketOrPlayInstalled; finding any one of the three counts as a store being present.
	 */
	private final static String GooglePlayStorePackageNameOld = "com.google.market";
	private final static String GooglePlayStorePackageNameNew1 = "com.google.vending";
	private final static String GooglePlayStorePackageNameNew2 = "com.android.vending";

	/**
	 * Returned by getVersionNr until a package lookup succeeds, and kept after a failed lookup if
	 * no earlier one succeeded.
	 */
	public final static String UNABLE_TO_DETERMINE_VERSION_NR = "x.y.z";

	public final static int GOOGLE_ANALYTICS_DISPATCH_FREQUENCY = 30;
	public final static String GOOGLE_ANALYTICS_UA_NUMBER = "UA-XXXXXXXX-X";

	/**
	 * The logging switches are mutable statics, not constants, so every Log call checks the
	 * current value at run time.
	 */
	public static boolean LOGGING_DEBUG_LEVEL_ENABLED = false;
	public static boolean LOGGING_ERROR_LEVEL_ENABLED = true;
	/**
	 * INFO and WARN copy DEBUG and ERROR only once, during class initialisation; changing DEBUG or
	 * ERROR later leaves INFO and WARN at their copied values.
	 */
	public static boolean LOGGING_INFO_LEVEL_ENABLED = LOGGING_DEBUG_LEVEL_ENABLED;
	public static boolean LOGGING_WARN_LEVEL_ENABLED = LOGGING_ERROR_LEVEL_ENABLED;
	public static boolean BLACKBERRY_PLAYBOOK_CODE_ONLY_ENABLED = false;

	/**
	 * First tip id and first position in ALL_TIPS_LIST, and the default all-tips position when
	 * nothing was saved.
	 */
	public final static long TIPS_START_INDEX = 0;
	public final static String SELECTED_CATEGORY_ENTRY = "selected_category";
	public final static String SEARCH_STRING_ENTRY = "searchString";
	public static final String DATA_TYPE_ENTRY = "data_type";

	// ////////////////ALL F*****G IMAGE SOURCE URLS
	public final static String CAROL_M_HIGHSMITH_ATTRIBUTION_URL_TRANSPORTATION =
			"http://www.loc.gov/pictures/collection/highsm/item/2010646300/";
	/**
	 * Each category pairs a link-target constant with a link-text constant. This text constant is
	 * shared by three categories (banking, housing and transportation), so changing its value
	 * changes all three attribution links at once.
	 */
	public final static String CAROL_M_HIGHSMITH_ATTRIBUTION_URL_TEXT = "Ruth K. Holden";
	public final static String CAROL_M_HIGHSMITH_ATTRIBUTION_URL_HOUSING =
			"http://www.loc.gov/pictures/collection/highsm/item/2010630967/";
	public final static String CAROL_M_HIGHSMITH_ATTRIBUTION_URL_BANKING =
			"http://www.loc.gov/pictures/collection/highsm/item/2011635760/";
	public final static String LIZ_WEST_ATTRIBUTION_URL_TEXT = "Dana Brook";
	public final static String LIZ_WEST_ATTRIBUTION_URL_FOOD = "http://photos.example/food/";
	public final static String MARTIN_RUDDOCK_ATTRIBUTION_URL_TEXT = "Peter Lowell";
	public final static String MARTIN_RUDDOCK_ATTRIBUTION_URL_CLOTHING =
			"http://photos.example/clothing/";
	public final static String NICK_HOBGOOD_ATTRIBUTION_URL_TEXT = "Sam Fielding";
	public final static String NICK_HOBGOOD_ATTRIBUTION_URL_ENVIRONMENTAL =
			"http://commons.wikimedia.org/wiki/File:Condylactis_gigantea_(Giant_Anemone)_red_base.jpg";
	public final static String TIM_REGAN_ATTRIBUTION_URL_TEXT = "Owen Clarke";
	public final static String TIM_REGAN_ATTRIBUTION_URL_ELECTRONICS =
			"http://photos.example/electronics/";
	public final static String RICK_HARRIS_ATTRIBUTION_URL_TEXT = "Glen Porter";
	public final static String RICK_HARRIS_ATTRIBUTION_URL_SHOPPING =
			"http://photos.example/shopping/";
	public final static String NICK_HARRIS_ATTRIBUTION_URL_TEXT = "Ian Webb";
	public final static String NICK_HARRIS_ATTRIBUTION_URL_KIDS =
			"http://photos.example/kids/";
	/**
	 * Holds the same text as the kids category's link text, so those two categories show identical
	 * attribution wording over different link targets.
	 */
	public final static String SPENCER_BURROWES_ATTRIBUTION_URL_TEXT = "Ian Webb";
	public final static String SPENCER_BURROWES_ATTRIBUTION_URL_OTHER =
			"http://photos.example/other/";
	public final static String MARIA_GEORGIEVA_ATTRIBUTION_URL_TEXT = "Lena Koval";
	public final static String MARIA_GEORGIEVA_ATTRIBUTION_URL_SPORTS =
			"http://photos.example/sports/";
	public final static String FOUR01K_2012_ATTRIBUTION_URL_TEXT = "401(K) 2012";
	public final static String FOUR01K_2012_ATTRIBUTION_URL_TAX =
			"http://www.flickr.com/photos/68751915@N05/6355404323/";
	public final static String STATE_FARM_ATTRIBUTION_URL_TEXT = "State Farm";
	public final static String STATE_FARM_ATTRIBUTION_URL_WEDDING =
			"http://www.flickr.com/photos/statefarm/8429981827/";
	public final static String SIMON_PIELOW_ATTRIBUTION_URL_TEXT = "Mark Ashby";
	public final static String SIMON_PIELOW_ATTRIBUTION_URL_TRAVEL =
			"http://photos.example/travel/";

	/**
	 * Id of the first category; the following entries count up by one from it, so ids run 0 to 13.
	 */
	public final static long CATEGORIES_START_INDEX = 0;
	/**
	 * Filled by an instance initializer inside an anonymous ArrayList subclass, which runs once
	 * while the class initialises. final only fixes the reference: add and remove still work on
	 * the list. The ids match the add order, so an entry's id equals its index, and the string
	 * constants it uses are compile-time constants, so their values are already set when this
	 * runs.
	 */
	public final static List<Category> ALL_CATEGORIES_LIST = new ArrayList<Category>() {
		// The anonymous subclass inherits Serializable from ArrayList, so it declares its own
		// serialVersionUID to pin its serialized form.
		private static final long serialVersionUID = -1;

		{
			// Arguments are id, category type, drawable resource for the header image, attribution
			// link target and attribution link text, in that order; setUpCourtesyOf later reads
			// the last two back to build the courtesy link.
			add(new Category(CATEGORIES_START_INDEX,
					CategoryType.BANKING,
					R.drawable.category_banking,
					CAROL_M_HIGHSMITH_ATTRIBUTION_URL_BANKING,
					CAROL_M_HIGHSMITH_ATTRIBUTION_URL_TEXT));
			add(new Category(1,
					CategoryType.CLOTHING,
					R.drawable.category_clothing,
					MARTIN_RUDDOCK_ATTRIBUTION_URL_CLOTHING,
					MARTIN_RUDDOCK_ATTRIBUTION_URL_TEXT));
			add(new Category(2,
					CategoryType.ELECTRONICS,
					R.drawable.category_electronics,
					TIM_REGAN_ATTRIBUTION_URL_ELECTRONICS,
					TIM_REGAN_ATTRIBUTION_URL_TEXT));
			add(new Category(3,
					CategoryType.ENVIRONMENTAL,
					R.drawable.category_environment,
					NICK_HOBGOOD_ATTRIBUTION_URL_ENVIRONMENTAL,
					NICK_HOBGOOD_ATTRIBUTION_URL_TEXT));
			add(new Category(4,
					CategoryType.FOOD,
					R.drawable.category_food,
					LIZ_WEST_ATTRIBUTION_URL_FOOD,
					LIZ_WEST_ATTRIBUTION_URL_TEXT));
			add(new Category(5,
					CategoryType.HOUSING,
					R.drawable.category_housing,
					CAROL_M_HIGHSMITH_ATTRIBUTION_URL_HOUSING,
					CAROL_M_HIGHSMITH_ATTRIBUTION_URL_TEXT));
			add(new Category(6,
					CategoryType.KIDS,
					R.drawable.category_kids,
					NICK_HARRIS_ATTRIBUTION_URL_KIDS,
					NICK_HARRIS_ATTRIBUTION_URL_TEXT));
			add(new Category(7,
					CategoryType.OTHER,
					R.drawable.category_misc,
					SPENCER_BURROWES_ATTRIBUTION_URL_OTHER,
					SPENCER_BURROWES_ATTRIBUTION_URL_TEXT));
			add(new Category(8,
					CategoryType.SHOPPING,
					R.drawable.category_shopping,
					RICK_HARRIS_ATTRIBUTION_URL_SHOPPING,
					RICK_HARRIS_ATTRIBUTION_URL_TEXT));
			add(new Category(9,
					CategoryType.SPORTS,
					R.drawable.category_sports,
					MARIA_GEORGIEVA_ATTRIBUTION_URL_SPORTS,
					MARIA_GEORGIEVA_ATTRIBUTION_URL_TEXT));
			add(new Category(10,
					CategoryType.TAX,
					R.drawable.category_tax,
					FOUR01K_2012_ATTRIBUTION_URL_TAX,
					FOUR01K_2012_ATTRIBUTION_URL_TEXT));
			add(new Category(11,
					CategoryType.WEDDING,
					R.drawable.category_wedding,
					STATE_FARM_ATTRIBUTION_URL_WEDDING,
					STATE_FARM_ATTRIBUTION_URL_TEXT));
			add(new Category(12,
					CategoryType.TRANSPORTATION,
					R.drawable.category_transportation,
					CAROL_M_HIGHSMITH_ATTRIBUTION_URL_TRANSPORTATION,
					CAROL_M_HIGHSMITH_ATTRIBUTION_URL_TEXT));
			add(new Category(13,
					CategoryType.TRAVEL,
					R.drawable.category_travel,
					SIMON_PIELOW_ATTRIBUTION_URL_TRAVEL,
					SIMON_PIELOW_ATTRIBUTION_URL_TEXT));
		}
	};

	/**
	 * Decides what the uncaught exception handler does. While it is false, exceptions go on to the
	 * handler that was default before this class installed its own. When it is true, only
	 * handleUnexpectedExceptionHandler runs.
	 */
	public static boolean handlerReady = false;

	/**
	 * These four sizes start at zero, and nothing in this class assigns them, so a zero means no
	 * size has been stored yet by other code.
	 */
	public static int categoryWidth = 0;
	public static int categoryHeight = 0;
	public static int tipWidth = 0;
	public static int tipHeight = 0;

	/**
	 * Caches the last version name read by getVersionNr; starts as the sentinel so a failed first
	 * lookup still returns a non-null string.
	 */
	private String versionNr = UNABLE_TO_DETERMINE_VERSION_NR;
	/**
	 * Null until onCreate builds it, and still null afterwards if building it threw.
	 */
	private GestureLibrary mLibrary = null;

	// Fields to handle exceptions and errors
	final Thread.UncaughtExceptionHandler defaultUEH = Thread
			.getDefaultUncaughtExceptionHandler();

	/**
	 * These three lists are separate from ALL_TIPS_LIST and start empty; nothing in this class
	 * adds to them.
	 */
	public static List<Tip> carTips = new ArrayList<Tip>();
	public static List<Tip> bankingTips = new ArrayList<Tip>();
	public static List<Tip> travelTips = new ArrayList<Tip>();

	/**
	 * List containing all tips.
	 */
	public static final List<Tip> ALL_TIPS_LIST = new ArrayList<Tip>() {
		// Same reason as in ALL_CATEGORIES_LIST: the anonymous ArrayList subclass gets its own
		// serialVersionUID.
		private static final long serialVersionUID = -1;

		{
			// Each Tip receives an id, its text as a string literal passed on unchanged, and one
			// or more CategoryType values. The ids count up by one from TIPS_START_INDEX in add
			// order, so each id equals the entry's position. geefMeDeTip, the stored favourite ids
			// and the all-tips position all index the list that way, so a tip inserted in the
			// middle would shift every later id.
			add(new Tip(
					TIPS_START_INDEX,
					"uMHduVWb5FGcgYFVgwichNGIzVGZ1x2YulGIzlGaUB"
							+ "iL0NXZyVGdulGI0FGI5Vmbv1GI39mcy9mYgQ3Ju9GR",
					CategoryType.BANKING));
			add(new Tip(
					1,
					"=4Cd19GI0FWZgQ3Ju9GR",
					CategoryType.FOOD));
			add(new Tip(2,
					"=4ybpRWd0NHIhBibhhGdgIXZwFWZoNGIlJGIuF2YgQnbl1GdyFGchBSb"
							+ "v9mckVmYgIXdvZGIhBibpBSbv9mcgEGItAyZul2c19GagUmchh2U",
					CategoryType.HOUSING));
			add(new Tip(
					3,
					"==gL0lGIkVWZuBSesxWYlJHI19WegYWags2chBCLn5WaoRXZt92cgkXdiByb0BCduF2dgU3b5BSZtlGdgknclZXR",
					CategoryType.SHOPPING));
			add(new Tip(
					4,
					"==gLn5WavdGIzlGI5Vmbv1GIyV3b5BSZyVGa3BiZvByajFmc0BCclV2agQmbhBCdldGZ1JGIhBSZrFWT",
					CategoryType.BANKING));
			add(new Tip(
					5,
					"=4SZlZGIlRXYsBSYgQWavZXYg8GdgUWbpRHIu9GItVGa0BibyVHdlJFIuknchJnYpxGIlhGdg4WagUGbiFGbpFmdhBSZyFGIkVWZuBSdvlHIzR0QgQmbhBycEZFRgwycr92biBSZoRHImlGIlV2U",
					CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(
					6,
					"uU2c1BCdn42bkBSdvlHIzR2bvdGIsxWZzVmU",
					CategoryType.SHOPPING, CategoryType.OTHER));
			// A tip can carry several CategoryType values; this one passes four, where most
			// entries pass one or two.
			add(new Tip(
					7,
					"ucXZuBiZvBCZhVGdz5WagMXblRXagQWZzVHI5VnQ",
					CategoryType.SHOPPING, CategoryType.CLOTHING, CategoryType.ELECTRONICS,
					CategoryType.OTHER));
			add(new Tip(
					8,
					"==gL5F2dodWaoBSZoRHImZ2bg42bpRXY0NXLzF2ZgEGI0FGIyF2YgIXdvlHIy9mZgMXYnBSZoRHI5VnQ",
					CategoryType.TRANSPORTATION, CategoryType.TRAVEL));
			add(new Tip(
					9,
					"==gL05WdvN2YhBycn5Wa2F2cgEGIu9GIkVWZuBCdn42bkBSdvlHI5Vmbv1GI0VHU",
					CategoryType.BANKING));
			add(new Tip(
					10,
					"=4Cdltmch1mclBXdzBSZoRHIulGImxWZoNHIt9Gd09mYgUGa0BCdhByav9GT",
					CategoryType.SHOPPING));
			add(new Tip(
					11,
					"uQmblB3cyVmdvBiclZXZuBibhNGI19WegMXdsBFIuU2chh2YyVHcgQXYoRHI0V3biFGIlNWa3RHIr5WaoRHI19WegU2ah1GIsxWa3BycphGVg4CZyF2YgI3bgUWdxVGajBiZvBCZhVGdz5Wagg2chNGIulGI5FGU",
					CategoryType.BANKING, CategoryType.SHOPPING));
			add(new Tip(
					12,
					"==gL05WdvN2YhBycn5Wa2F2cgEGIu9GI5xGbhNWak9WayVGcgkHbsF2YpRXYt9Gd1FGI5Vmbv1GIm9GI05Wdv1WYgQWZ4lmZgEGI0VHU",
					CategoryType.BANKING));
			add(new Tip(
					13,
					"=4SZ0FmcgQ3clJXZ05WagQ3clh2ZphGIlhGdggGdpdHI05WdvN2YhBycn5Wa2F2cgUGa0BCZulmR",
					CategoryType.BANKING));
			add(new Tip(
					14,
					"uQXaiVGZgkHbu9GItAyckJXYjBCdpRWZyNGIlNXdgQ3Ju9GR",
					CategoryType.BANKING));
			add(new Tip(15,
					"=4SZj52bg4WYoRHIlJ3btBCZlNXdgUmYg4WYjBCdhhGdgMHZv9mZgI3bmBCcvh2cg4WYjBSdvlHIvNHI15WZtBSestWZldHIhBibhxGU",
					CategoryType.FOOD, CategoryType.SHOPPING));
			add(new Tip(
					16,
					"==gLyFWZ5BSYgU2Yu9GI0NXYlxGI0FGIlpXayFWbtV3cgwycn5Wak5WZwNHIyV3b5BiZvByajFmc0BCclV2S",
					CategoryType.BANKING, CategoryType.OTHER));
			add(new Tip(
					17,
					"=4ycu9WazNXZzN3bwBibhhGdgIXZoRXYyBSZyVHdh5GIk5WYgUmZpxGI59mauVGIvRHI39Gag4mchVGT",
					CategoryType.ENVIRONMENTAL, CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(
					18,
					"uI3bmBSZsJWanlGbsVGIlJXYgU3b5Bycu9Wa0NWdkVmcggXY0BSZoRHIsxWYgI3bmBSesBHchBSdvlHIlJXdzBSZrFWT",
					CategoryType.TAX));
			add(new Tip(
					19,
					"ucmbpdWYzNXZtBCduFGdz5WagU2c1BCLzxGbhNGIl52boBHIyFGb1dWZyBiZvBCZhVGdz5WS",
					CategoryType.ELECTRONICS, CategoryType.OTHER));
			add(new Tip(
					20,
					"uQXagkXdiBCdn42bkBCL5Vmbv1GIlhGdgUmdhhGI0dibvRGI19WegYWS",
					CategoryType.SHOPPING));
			add(new Tip(
					21,
					"u4WZ69mcmBSZiBibhNGI0FGa0ByctVGdpBibvByculWYnJXYiBicvZGIr92bsBCLw9GazBSeyV2YvJ3ZgU3b5Biblh2V",
					CategoryType.SHOPPING));
			add(new Tip(
					22,
					"==gLzVGbhNHIn5WayVHZgQmbhBibvNXYlNXLmZ2bgMXblRXagkXYklGbvhGI5VnQ",
					CategoryType.SHOPPING));
			add(new Tip(
					23,
					"==gLz52bwV3bjBicvZGIzJXZwFGczdXZuBCbhN2bsBSZoRHIoNmchV2U",
					CategoryType.SHOPPING));
			add(new Tip(
					24,
					"uQXaggGdpdHIrNWa0NHIk5WYgQ3cpxGIhBSZrFWbgwSZy9GdzBSeyV2YvJ3ZgUGa0Byb0BybnBSdvlHIlJ3bmVmQ",
					CategoryType.SHOPPING));
			add(new Tip(
					25,
					"usGb1JGIulGI5VnQ",
					CategoryType.SHOPPING));
			add(new Tip(
					26,
					"=4CZuV3byFGIw9GazBCL5xGduF2YpZWaudWazBSeyFmdg4WYjByclNWayBHIlNmbhJXdz5WS",
					CategoryType.OTHER));
			add(new Tip(
					27,
					"=4yc0ZWanBib39GIyV3b5BSZrFWT",
					CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(
					28,
					"=4SZl5Wa0FWbgcmbp5WZ2VGI5xmchVGIy9GIu92buJXZ0ZWYgUGdhxGIlhGdg8Gdgc3boNHIl1Wa0RHanlmbgIXdvlHIoNGdpd3U",
					CategoryType.OTHER));
			add(new Tip(
					29,
					"u82b0BycphGdgI3bmBCdl5mclRnbpBSZoRHIlNXdg8GdgQXZnJ3bmBCdn42bEBiLlNWayBHI0NXZiBSZoRHIy9mZgQmb19mchBCcvh2U",
					CategoryType.SHOPPING));
			add(new Tip(
					30,
					"=4ibvNXYlNXLmZ2bg42bpRXYjFmdg42bg82R",
					CategoryType.TRAVEL));
			add(new Tip(
					31,
					"==gLz9WZklmdgUmY1RXdvlFIt9mcmBibpBibyFWZsBibhNGI19WWg4iZsV2cyV3b5BicpFGagIXdvlHI0V3Q",
					CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(
					32,
					"=4SZzV3boBic19WegcmbpNmbh5WamVmcgIXZkl2cu92YgwydvxGIlJXYgMXZ0FmcgQ3clJXZ05WagYWS",
					CategoryType.BANKING, CategoryType.HOUSING));
			add(new Tip(
					33,
					"uUWbpRHIlhGdgY2bgQ3cv1GIyVGchVGajBSZyFGI5VGa0BCLz1WZ0lGIkVGZuFmci5WdgMWayVmbldGIy9mZgQXdiByck5WYyJGIl1WYuBCcvRHIy9mZg82ZgQ3Ju9GR",
					CategoryType.SHOPPING));
			add(new Tip(
					34,
					"==gL5xmchVWegQ3YhJHdu92YgUmbvhGcgUGbpJ2btByLgUmbvhGclxWZ0Bic19Wegs2Ylh2Q",
					CategoryType.ELECTRONICS, CategoryType.OTHER));
			add(new Tip(
					35,
					"=4Cdz92YgUGa0BSZyFGazByb0BCbv9GcyF2Q",
					CategoryType.TRANSPORTATION, CategoryType.TRAVEL));
			add(new Tip(
					36,
					"uUWZmBSZ0FGbgEGI05WZ2VmcwByb0BSZtlGdg42bgMHbslmYgIXdvlHI5FGU",
					CategoryType.BANKING, CategoryType.OTHER));
			add(new Tip(
					37,
					"==gLwFGbyVmdvBCdodWatBSZt92cgIXZoRXZodHIzV2YuFmc1NnbpBic19Wegs2Ylh2Q",
					CategoryType.OTHER));
			add(new Tip(
					38,
					"==gLsxWaiBSe0lGbpRXdgkHboRnbv1GIyV3b5Bicld3bsByb0BSZzV3boBic19WegUGdhxWdz5WS",
					CategoryType.HOUSING));
			add(new Tip(
					39,
					"=4SZzVHIyVmdl5GI19WegQXYoRHIzRnZpdGI0ZWanVmU",
					CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(
					40,
					"=4yZul2c1BCdv5GIlJXYgU3b5Byct92byBibpByZulGdhVGagYmZvBibyVHV",
					CategoryType.HOUSING));
			add(new Tip(
					41,
					"uUmbpxmbvBCcvh2U",
					CategoryType.SHOPPING));
			add(new Tip(
					42,
					"=4SZnJXYoNmclZ3bgI3bmBSZzFGajJXdwBiZvBCdul2bwBCdhByc0BXalNWZyBic19Wegs2Ylh2Q",
					CategoryType.SHOPPING));
			add(new Tip(
					43,
					"==gL05WdvN2YhByZul2ajVGajBic19Weg8Gdu9GIu9Wa0NWZ09mcwBCdmFmckJXZ29GIkRWQ",
					CategoryType.BANKING));
			add(new Tip(
					44,
					"uIXYiBSZoRHIvRHIn5WavdGIlJ3bmVmYgUWbvhGI0FGIr5WayRGIhBSZ2FGS",
					CategoryType.FOOD, CategoryType.OTHER));
			add(new Tip(
					45,
					"=4SZjFGbwVmcgY2bgQWYlR3culGIylWYwVmU",
					CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(
					46,
					"=4SenJXZuVGIk5Wa3BCZuFGIyFGbvNHIlNXV",
					CategoryType.ENVIRONMENTAL));
			add(new Tip(
					47,
					"ucmbplXdiBSZzxWdw1WagQWavZXQ",
					CategoryType.SHOPPING));
			add(new Tip(
					48,
					"uUGbil2cz9GcgMXYgg2Y11GIzFGIkl2b2FGIvNHI5Vmbv1GIzR3cvNGI5Vmbv1GIn5Wa39mcy9mQ",
					CategoryType.BANKING));
			add(new Tip(
					49,
					"usmcvdHIvRHIlVmZm92YgcmbpJnYgQmbhBCaj5WdsByajFGU",
					CategoryType.FOOD));
			add(new Tip(
					50,
					"=4CdpBibvByZul2cpRnclZHZhBCd1BHIsUGdpNnYldHIhBib39GI19WegYWS",
					CategoryType.ELECTRONICS, CategoryType.OTHER));
			add(new Tip(51,
					"==gL0NXZyVGdulGIzlXYwBCdhhGdgsmbhJGIhByb0Byc05WdvN2YhByauFmYgIXdvlHIoNGdpd3U",
					CategoryType.BANKING));
			add(new Tip(
					52,
					"u42bpNXa2VGblRHIlhGdgYmZvBibyVHV",
					CategoryType.ELECTRONICS));
			add(new Tip(
					53,
					"=4CdpBCZlVmbgwGbpR3cgU3b5BiZpBiblhGdgUGZpNWZkBCZuFGIzlXYkBCbhJXZ2V2cgQXahdHIsU2chh2YyVHcgknchN3clNWZu5WdgwWYpRnblR3bwBSYgcmbptWYtByZulmclRWaz52bjBiblh2V",
					CategoryType.SHOPPING));
			add(new Tip(
					54,
					"=4ycnVnckBCZuFGIsw2bo92YsFGIsMXZ0RXZyF2ZpNGIltWasBCLzRXaiFGagUmdpNnblBHelBCc1BSZ2l2R",
					CategoryType.OTHER));
			add(new Tip(
					55,
					"==gLyVmelVmcmBSZoRHIulGI0VHcgU3b5BCajlGa3BCZv9mZgY2bgMXZoNGdhJGIlRXYlJ3Q",
					CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(
					56,
					"==gLn5WazVHI09mbgUmchBSdvlHIz12bvJHIulGIzRHanlGbgYmZvBibyVHV",
					CategoryType.ENVIRONMENTAL, CategoryType.HOUSING, CategoryType.OTHER));
			add(new Tip(57,
					"==gLzBXaoNnclJWbl1GIiVHbjBCZlNXduVHIsV2YuF2Q",
					CategoryType.SPORTS, CategoryType.OTHER));
			add(new Tip(58,
					"uIXYjBSYgcmbplXdiBiblh2dgk3YuVWajlmZmVGIsVWdmBCZuFGI5RXaslmYhlGblJHIy9mZg82R",
					CategoryType.TRANSPORTATION, CategoryType.TRAVEL));
			add(new Tip(59,
					"=4SZt9GagIXdvlHIulGIlNWYwNHIkV2c15WdgQXdvBCduVmU",
					CategoryType.HOUSING));
			add(new Tip(60,
					"ucmbplXdiBSZy9mZlJGIkVWZuBSdvlHI0FGa3BSZkl2YlRGI74WYsBXY0FGZgQ3cldmchxGIlhGdgI3bgUmbvhGcgUGbpJ2btBSZ2l2cuVGc4VGI0N3btBSZoRHIkVWZuBCdv5GI0h2Zp1GI19WW",
					CategoryType.ELECTRONICS));
			add(new Tip(61,
					"ug2YuVHbg42dvBic19WegU2ahRHIssmcvdHI0FGI0FWZg8GdgQXdvByZul2bnBiZvBCZhVGdz5WS",
					CategoryType.FOOD));
			add(new Tip(62,
					"=4ycu9Wa0BXayN2ciV3cgUmbppXYnFWbgQWYlJnb1BiZvBCZpJHI0V2R",
					CategoryType.OTHER));
			add(new Tip(63,
					"==gLsxWaiBSe0l2YpJHdjVGblBic19Weg42bgUmdhNHIvRHIzVWbhdGI5FGbwBicvBSZkl2c0V3bg82ZgwiVUByZulGajRXY3BiZvBCZhVGdz5WS",
					CategoryType.ELECTRONICS));
			add(new Tip(64,
					"==gLzV2c1BSZy9WbgQXZnByb0BCch92cgcmbph2chdHZuFGagIXdvlHIvRHIyVGdhdHIkRWQ",
					CategoryType.ENVIRONMENTAL, CategoryType.OTHER));
			add(new Tip(65,
					"uMHctFGdzBibvBSel52btBCZuFGIl1Wa0BSdvlHIlZXYzBibhNGIzlGaUBiLl5Was52bgMHbslmYgIXdvlHI5FGU",
					CategoryType.ELECTRONICS, CategoryType.BANKING));
			add(new Tip(66,
					"==gLkVWZuBSesxWYlJHI0dibvRGI19WegM3ZulGa0ByZulWe1JGIkl2b2FGIvRHI5J3ZuVHagUmcnU3b5Biblh2dgcmbpBHcvh2cg82ZgQ3Ju9GR",
					CategoryType.SHOPPING));
			add(new Tip(67,
					"=4iVUBSYgI3buBSZsJWYjBCZlVmbgQ3buBCdodWatBSdvlHIvNHIs82b0BSZulGbu9GIoNGdhdHIuF2YgU3b5Byc39GazBiVUBCdz9WT",
					CategoryType.ELECTRONICS));
			add(new Tip(68,
					"uQXagcmbpNXdgAXZltGIsM3ay92dgwGbpR3cgMnc19WegYWSgAiL0NXZ0FWZydGIk5WYgQ3clRXYsBSZoRHIlZXYoByck5WZpJnZgIXdvlHIlNXdhNWZiBCdzVnagMHdldGZhdGIjlmbvJHdjVGblBydl5GI5VnYgQ3Ju9GR",
					CategoryType.ELECTRONICS));
			add(new Tip(69,
					"=4ycr5WayRGI5NmbhZGIyVGa09GIy9GIhR2bzBiZvBCZhVGdz5WagIXZ0F2dgsmbpJHR",
					CategoryType.FOOD));
			add(new Tip(70,
					"==gLzVGa09GbjBydl5GIyFWZ3Byb0BSZsJWYgcmbpVmYgQmbhBSel52btByZulmdhNHIm9GI0lmZl5WZiBSZoRHI0V2ZgU3bZBiLzRmbllmcmBic19WeggGdpdHIzVGa09GbjBCchd3U",
					CategoryType.CLOTHING));
			add(new Tip(71,
					"uAXaoNnclJWbl1GIy9GIzNXYwBycn42bzFWZzBSYgQXZnBCLjRXZgIWdsNGIssmchBXLl1WZoRHIl1WYzBSZoRHIvRHIuVGdm9GIvdGI19WegYWS",
					CategoryType.SPORTS));
			add(new Tip(72,
					"uMXYnBibvBSZ2F2cg8GdgUGbil2cz9GcgMXYg42bvNHIzFGIyFWZnBCdzVGanlGagUGa0Byb0BCajRXa3NHIn5Wa2lmckBiblh2V",
					CategoryType.TRANSPORTATION));
			add(new Tip(73,
					"==gLtVGa0ByZul2c1BCdv5GIuVGa3BiVUBCZuFGIyVGd1BXbvNGIyV3b5BiZm9GIuJXd0BSesVGdlxGct92YgwSZk9WbtknYk5WY0NHIulGIn5Wa0RXdwBiZvBCZhVGdz5WS",
					CategoryType.ELECTRONICS));
			add(new Tip(74,
					"ucmbphGdhJGIm9GIkFWZ0NnbpByZulmcld3boNHI5JGIzR3cvNGIyVGdhdHIyV3b5BibvBSZ2F2U",
					CategoryType.ENVIRONMENTAL, CategoryType.OTHER));
			add(new Tip(75,
					"uMncl1mchZGIsF2YvxGIyV3b5BCdy9GcwV3cgU3b5BCZuFGIyVGchVGajBycnQXSg4yc0NWdk9mcwBibvNXYlNXLulGIk5WYgg2clJnZgI3bmBCdltmch1GIzJXZtJXYmBSYg8Gdg82R",
					CategoryType.FOOD, CategoryType.ENVIRONMENTAL));
			add(new Tip(76,
					"==gLzt2Yh52cgUGbw1WazBicvZGI5Vmbv1GIlJ3btBCajVXbgU2ZyFGajByclJ3b0NHIlNmbllmblZnbvNGIlRWazRWYvJFIg4CcpJHdgQWYvJHIhBibvByZul2bnBSZy9mZlJGIzt2Yh52cgIXdvlHIrNWYwBCZuFGI5VnQ",
					CategoryType.TRAVEL));
			add(new Tip(77,
					"ucmbpZXYzBCdz92YgQmbhBSeoRHbhVGaggGdvJGIlJXYgMXZsJWY0V2ZlZHIk5WYgMHdpVncmBib39mcn1SZt9GagMWauF2Zy9EIuMXZsJWY0V2ZlZHIk5WYgMHdpVncmBib39GIyV3b5BydvJ3R",
					CategoryType.FOOD, CategoryType.ENVIRONMENTAL));
			add(new Tip(78,
					"==gLn5WakFWZyBicvBCLn5War92bjBCLn5WauVGZyF2ZgwyZul2Zn9GbiBSZrlGbgMXZpJmYvhGIwFWZoNGIk5WYg4WdmBCc1ByajlGU",
					CategoryType.SPORTS, CategoryType.OTHER));
			add(new Tip(79,
					"=4SesRmbllmcmBSKhQnbl1mbvJXa25WZgQmbhhCIsVWdmBSZy9WbgM3J0lEIuIXYjBCZlpXazBiclxGbh12cgEGIlN3bvh2Q",
					CategoryType.TRANSPORTATION));
			add(new Tip(80,
					"=4SZlJnZgI3bmByc0V3YylWYoBic19WegQXZnBCZuFGIsVGZv1GIylWYoBSYgUmQ",
					CategoryType.OTHER));
			add(new Tip(81,
					"ukycllmchNnclZXau5WYgwyc5FGZoRncpJGIucmLlhCIz52bpNXYjN2bgwWYpNWZwNHIvRHI0V3bgcmbpRXYlBic19WegQXatlGT",
					CategoryType.FOOD));
			add(new Tip(82,
					"==gLyVWeyRGIlxmYtVHdgEGIn5WazVHIm9GIkFWZ0NnbpBicpFGIlhGdg4WagknckByclhGdvx2YgIXdvlHI0VGbgwyZulGazF2dgIXZ0ZWQ",
					CategoryType.ELECTRONICS, CategoryType.ENVIRONMENTAL));
			add(new Tip(83,
					"=4SYyVWbhNGIhBCZuFGIn5Wa0h2ZpxGIk92bnBSZt92cgMXagQWZl5GI19WegwGbBBiLvlGZ1R3cgkHawFmcn9GdvhGcgEGIvRHIn5WavdGIm9GIkFWZ0NnbpBSZt9GagQXYgMXZyVHdjlGcgUGb5R3cg8WakVHdzBSZrFGV",
					CategoryType.OTHER));
			add(new Tip(84,
					"==gL0lGIu9GIn5WazlGdyVmdkFGI0VHcgwibvlGdhNWasBHchBSZslmYv1GIhBib39GI19WegYWS",
					CategoryType.ELECTRONICS, CategoryType.OTHER));
			add(new Tip(85,
					"==gL5Nmbll2YpZmZlBSenJXZuVGIk5WYgc3bsZGIylWYgwWYtlGeh1GIy9mZgMHa052btByMtIDI5JXZ2VGIyVGdslmZgcmbp52bpRXak52bjBicpFGIyV3b5BSZjFGbwVmU",
					CategoryType.ELECTRONICS, CategoryType.ENVIRONMENTAL));
			add(new Tip(86,
					"=4ycllmcvR3cgM3dl5GIy9mZg8WakFmcgUGa0Byb0BiblR3cpxGIvNHbhBibhNGI19WWg4ycu9Wa0BXayN2ciV3cgI3bmByZulWehBHIm9GIkFWZ0NnbpBSZulGbu9GIzdXZuBCZsJ3b3BCZuFGIsFmbvlGdh5GIswWYj9GbgIXdvlHI0V2R",
					CategoryType.OTHER));
			add(new Tip(87,
					"==gLlNWamZ2Tg4WZw9EIlNXdgUGbw1WY4VGIy9mRg4CZv92ZgMXYgkHbsFWdzVHIk5WYgUWZyZGIzdCdJBiLlJXY3RnZvNHIlNmc192cg4WZw9GIlNXV",
					CategoryType.ELECTRONICS, CategoryType.OTHER));
			add(new Tip(88,
					"=4SZtlGdgIXZ29GIwVHIkRWYg4WYjBSZzVGaUBiLzVWZmBSZ0FGbgwyclVmZgcmbpt2Ylh2Ygg2chNGIsMXZlZGItRXYgwyclVmZgsmbhJGI7Umclh2d5JXZ2VGIlJXYgMXZlZEIuMXZlZGIy9mZgg2Y0F2V",
					CategoryType.BANKING, CategoryType.SHOPPING));
			add(new Tip(89,
					"==gLwV3bydGIldmchxGIhBSZ2FGagU3b5BiZpBSesxWYpNWZwNXZgwCduV3bjNXakBSYgQXZnBibhNGI19WegYWags2chBCZuFGIn5WaoRXeyVmdlBibvBibpF2ZyFmYgEGI0V2Zg8GdgkncUBiLzRnb192YzlGZgAXdvJ3R",
					CategoryType.SHOPPING));
			add(new Tip(90,
					"hQXagY2bgQXdvBSa0N3b0BSYgU2ah1GIsQWYlJnYgQGbvBSehdXYgc3byhGdgQ3Ju9GR",
					CategoryType.FOOD));
			add(new Tip(91,
					"==gL0lGIlJXa1FXZyBCdn42bkBCdhhGdgMXZoR3bsNGIlVmcm1SZstmbpJ3dgkXdiBicvBCdjVHZvJHcgcmbp5WYlx2YgknckBSZt9GagEGI5VnYg4WYjBSdvlFIg4SZtlGdgIXZ29GIlZXaz5WZwhXZgQXZnBibhNGIn5WauFWZsNGI5JHR",
					CategoryType.ELECTRONICS));
			add(new Tip(92,
					"uMncld3boNHIyVGdy9GazBSZrFGV",
					CategoryType.ENVIRONMENTAL));
			add(new Tip(93,
					"==gLkFWZ0NnbpBSZt9GagkXY3BSZoRHIu9GItFWZyNGIlNWagY2bg42b0JXYjBSYgAXdgs2YpBFIuQXdvBCdhVGI19Weg4WZodHI0JXZzNXZkBCcpt2U",
					CategoryType.FOOD));
			add(new Tip(94,
					"=4CZs92YgAXZltGIvRHI5dmcl5WZgUmcv1GIzVmcpVXclJHIyVmelVmcmBSe0BXblBibBBiLsxWdmBycpBiclpXZlJnZgIXdvlHIlJXdzBSZrFWT",
					CategoryType.ELECTRONICS, CategoryType.FOOD));
			add(new Tip(95,
					"==gLyVGdhdHI19WegcmbpZXYzBCLzRnbhxGcgQnbhJXZs9GdgQHanV3byRGI0V2R",
					CategoryType.ENVIRONMENTAL));
			add(new Tip(96,
					"=4yZulGa0VWbvNHI5VnYg8GdgQWZ0BXblRHIzNXZsBCdvxGIhBSZiBCbsl2dgU3bZBiLzxGbh1GIlhGdg02byZGI5F2dhBSehR3U",
					CategoryType.SHOPPING));
			add(new Tip(97,
					"uYmZvBycnQXag4WZodHIuFGa0BCblVnZgUmcv1GIzV2c1BichNGIlhGVg4CdpBSZzVHI0dibvRGI19WegYWagIXYjBic19Weg42bgg3bi1SarNHIlhGdgUmdhVGbgQ3Ju9GR",
					CategoryType.TRANSPORTATION, CategoryType.TRAVEL));
			add(new Tip(98,
					"=4SKt92byByZul2av12ct42buBCZuFGIl5WYsBHIlhGdg42bgQXYlNHIk92bnBiLl5SaoAycu9Wa0NWZsV2cgIXZ0RXZiBCZuFGIzV2YpJHcgIXZ39GbgQXZnByb0BSZj5WY2RWYg4WagkXY3BycsVGdvhGIk5WYgMHdodWasZGIyV3b5Byav9mQ",
					CategoryType.TRAVEL));
			add(new Tip(99,
					"=4CdhVWbgM3clxWZu9mYg4WYoRHIyVGchVGajBSesxWYjlGc5RHIzlGIl52biBSZoRHIu9GI0FWZNBiL0FWZtBiZvByc0V3YgIXZwFWZoNGIlN3bvh2Q",
					CategoryType.FOOD));
			add(new Tip(100,
					"=4yZulmdpxGIm9GI0N3bjBiclBXYlh2YgEGIoRXa3BSYlJXYg4WYg4WagUmdpxGIsUGbil2cz9GcgYWS",
					CategoryType.HOUSING));
			add(new Tip(101,
					"==gL05Wdv1WYgwWY09GdgUGa0BiZvBSZnFmclZXYgUGa0BCdv5GIsUGdhBSdvlHI0FGa3BicvZGI5FGcgkHbu9GI19WegUmc1NHIltWYtBCLzRmbllmcmBiZvBCc19mcnBSYggGdpdHI0V3bgcmbpRXYlBiblh2V",
					CategoryType.FOOD));
			add(new Tip(102,
					"==gLu9Wa0BXb1NnbvNGIsVWdmBibvBCdjFGctlGIlZXa0F2Zl5GIhBychhGIlJXdzNXZyBHI39GbgEGIlNXdhNWZiBSKhQGbvNGIlJXYgkXZoRHIuVGa3hCI5xmchxWdnVmcgUmc1N3clJHcgIXahBSZylHdgIXYjBic19Wegs2Ylh2Q",
					CategoryType.TRANSPORTATION));
			add(new Tip(103,
					"=4iclRXY3ByZulGazVHbmByczVGbgU2c1Byb0ByauFGdgIXZ0F2dgM3J0VGbp9GdgIXdvlHIulGIzVGbiJWZwBicvBCZuF2cggGdpdHIkVGbslmZgUGb0R3biByYpR3chxGcgQWZwBXYjBSYgU2YhxGU",
					CategoryType.ENVIRONMENTAL));
			add(new Tip(104,
					"==gLlxmYhNGIsV2YuF2Yg4WYjBSdvlHIvNHIsUWbvhGI0FGIm9GIkFWZ0NnbpBSb5dGIlhGdgQXYgYFVgg2Y0F2V",
					CategoryType.ELECTRONICS, CategoryType.SPORTS));
			add(new Tip(105,
					"uQ3clJXZ05WagUGa0BSZ6lWbphXYtByb0BCduV3bjNWYgM3ZulmdhNHIyV3b5Byb05WagkHblRXYpRWZt1WagkXZu9WbgMXdu9mYgIXdvlHI0VHU",
					CategoryType.BANKING));
			add(new Tip(106,
					"==gLl52bgQHanlmbgUGdhxGIhBicvByZulmby9WbgkHbyFWZg4WYg4WYoRHIlZXaz5WZwhXZgM3clxGI5xGbhV3c1BycpBCdodWasZGIu92buJXZ0ZWYg4WYgI3bgcmbp5mcv1GIlRXYsBSQ",
					CategoryType.TRANSPORTATION, CategoryType.TRAVEL));
			add(new Tip(107,
					"=4ycsV2dvRHIyVGchBHIy9GIz5WarBXYuBiZvBCZhVGdz5WagwWZ39GdoNXakBSYggGdpdHIzVGazlGZgIXdvlHI5JHZgwSZsBXbhhXZgI3bGBCIuM3ZulGa0BSZsJWYz9GczlGZgY2bgU2c1Bic19WegQXatlGT",
					CategoryType.ENVIRONMENTAL, CategoryType.OTHER));
			add(new Tip(108,
					"uEWakVWbgwWYpN2bzBSZrlGbgwyclZXa0FmbyVGdsFGI0N3bj1ydvxGIm9GIy9mdhZGIulGIn5WazlGdyVmdkFGIsFmbvlGdpRWYyRHI0V3Q",
					CategoryType.ELECTRONICS, CategoryType.OTHER));
			add(new Tip(109,
					"ukXZu9WbgY2bgQ3bsBSYgMncpVGagIXdvlHIlZXYzBCZsV3bjBCdpBCL4FGdgU2YuFGdpJXZo5WagI3bmBCZhVGahBibhxGU",
					CategoryType.TAX));
			add(new Tip(110,
					"=4SehRGIlhGdgY2bgQmblBSZoRHI0FGI0FWZtBic19WegU2chh2YyVHU",
					CategoryType.FOOD));
			add(new Tip(111,
					"==gLu92cyVGcgIXZwBichVWegEGI0V3YylWYoBSZu9GIm9GIlNWayBHIlhGdgMXZ2F2Ug4CepNHI5JXZ2VGIm9GIkFWZ0NnbpBCLztWZldHIuVmdlNHI5JXZ2VGI0V3YgIXdvlHI0V2ZgQmbhBSZsVHZlh2YzByZulGd0V3YtIXahhGIyV3b5Byb0ByalV2dgEGIkRWQ",
					CategoryType.OTHER));
			add(new Tip(112,
					"==gLzRnchR3cgQXaiJWYyt2YhpGIkl2b2FGIk5WYgwSeshGdv9WbzBCZuFGI5x2dvx2cgIXYjBic19WegUGdhJXZsV2YjFGIsMXYnBSZ2F2cg8GV",
					CategoryType.TRANSPORTATION));
			add(new Tip(113,
					"=4Sesl2chVGIlJ3btBSehBnclZ3bgU3b5BSZrFWbgkXZoRHIskyYp52byR3YlxWZgI3bgMnbp92YgIXZoRXZodHKgMnclRXZtByZul2ayFGcgU2YuFmdkFWLulWL5FGcgY2bgU2c1BSZoRHIn5Wakl2b2FGI5JHV",
					CategoryType.TRANSPORTATION));
			add(new Tip(114,
					"uQXagU2chh2YyVHcgQmbhBCd19GIvdGI19WegUmcvZWZiBCZuVWayZGIy9GIy9mYodWal5GIhBSbvJnZgQXagc3byJ3biBibhNGI19WegYWagUWZzBCLs92b0BSYgQWZl5GI19WegYWS",
					CategoryType.ELECTRONICS, CategoryType.OTHER));
			add(new Tip(115,
					"==gLlNXdvhWLulGIldWYy9GdzBib39GIyV3b5ByZul2Zh5WYtBibhhGdgIXZwFWZoNGIlJGI0h2Zp1GIldWYy9GdzBCZlNXYi1CZ19GbjBiclhGdlh2dgUGdhdWa0NXZ25WagwyczVmbpNXdiBCVJBibhBib1JHI19WegYWS",
					CategoryType.ELECTRONICS, CategoryType.OTHER));
			add(new Tip(116,
					"=4CazF2YgU2ZuFGajhXZg8GdgUGbiFmcvZXYmBycnQXag4WZodHIk5WYgknc05WdvNGI0FGa0BiZvBSZ0FmcgU2ZuFGajhXZgUGa0BibvBSZ5VGIuFGIwVWZrBibvlGdhNWY2BibvByZul2bnBiblh2V",
					CategoryType.TRAVEL));
			add(new Tip(117,
					"==gLzF2ZgUmdhNHIvRHI0lWbpxGIkVWZwNHIlhGdgQXYgUmdpJHR",
					CategoryType.TRANSPORTATION));
			add(new Tip(118,
					"=4SZjlmcwBSZoRHI0V3biFGIpUGbndWYohCIlRXYpR3bnVmbg8Gdgknc0Byc5F2dsFGIsMXZzFGajJXdwBicldmchxGIy9mR",
					CategoryType.SHOPPING));
			add(new Tip(119,
					"=4ydl5GIn5WaoRXZt92cgknc0Byb0BSZj5WYoNGIhBSZ2FGagQmbhBCLzxWYpNWZwNHIk5WYgMHduV3bjNXakBSZy9WbgQXZnBSesV2apxGIsxWa3BSdvlFIuQnbhJXdhR3clJHIkVmblB3bgkHb3VmbgEGI0FGI0FWR",
					CategoryType.FOOD));
			add(new Tip(120,
					"=4yclhGdvx2YgMHdpBCd19GIyFWZ3BCdv5GIzV2bkBSesxWY1NXdgQmbhBSest2YpVXcgknclZHIzVGa09GbjByc0lGIzd3bydGd19GI5JWYiBSQg4SeslWbhZGIk5WYgMHZuVWayZGIyV3b5BSbvJnZgMXZoR3bsNGI5JWYiBSe1JGIy9GI39mcy9mQ",
					CategoryType.KIDS, CategoryType.CLOTHING));
			add(new Tip(121,
					"ucmbpRGZldHIyV3b5BicvZGIlRXa25WagU3b5BybodHIm9GIu9Wa0NWZsV2cgwWdmVmchNGIhBSZrFWT",
					CategoryType.WEDDING));
			add(new Tip(122,
					"=4SZy9GdzBSZoRHI0FGIlJXYgU3b5Biblh2dg0WZoRHIlNXdgkHbpNXYlBibhNGI19Weg82cgIXYjBic19Weg4WagMnbvBXdvNGIyV3b5BCclV2S",
					CategoryType.SHOPPING, CategoryType.TRANSPORTATION));
			add(new Tip(123,
					"=4yclNXYjd3bsxWawByb05Wag0WZoRHIuJXd0BCZuFGIzRXZlh2cgQGbvBSZrFGV",
					CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(124,
					"=4Cdz92YgIXZwFWZoNGIhBCdhBiclRXY3BSbyF2dgU2c1BCZuFGIzhGdvx2YgkXdiBibhNGI19Weg4WZodHIzVGcpdHI5JWYiBSZ2l2cuVGc4VGIn5Wa5VnYgQWavZXQ",
					CategoryType.KIDS, CategoryType.SHOPPING));
			add(new Tip(125,
					"=4yckJXYjBycn5Wa2F2cgUmcvR3cgY2bgU2ZhRnbhZHZhBSZrFGV",
					CategoryType.SHOPPING));
			add(new Tip(126,
					"==gL5NmbldWYgUGdhR3clBibhBSYpZHIm9GIkFWZ0NnbpBSesVGdhZXayBHIlNXdvhGIyV3b5BCbsV2U",
					CategoryType.HOUSING));
			add(new Tip(127,
					"==gLn5War9WbzBCdpVXU",
					CategoryType.OTHER));
			add(new Tip(128,
					"uUmbpxGZuFGbgIXdvlHIoNGdpRGIsUmbvhGcgUGbpJ2btBSYgUmdhhGI19WegYWS",
					CategoryType.ELECTRONICS));
			add(new Tip(129,
					"uwGbh1GIlhGdgY2bgQWYlR3culGIrJXYwBSZoRHIvRHIuVmckxWaoNGIyV3b5BSZrFGV",
					CategoryType.KIDS));
			add(new Tip(130,
					"uQnbhJXdhR3clJHIhByb0BCd19GIn5WavdGIm9GIkFWZ0NnbpBSZslGa3BSYg4WagU2Yu9GIzRmbllmcmBic19WeggGdpdHI5RnchBHIrNWdsR3bwBSYgUmep5WYnJ3T",
					CategoryType.FOOD));
			add(new Tip(131,
					"==gLzRXYl1GIlNXZoRHI05WdvN2cpRGI5xGbhV3c1ByclJ3b0NHI5JXZj9mcHBiLlRXYkBibvlGdhJXawhXZgMHdpByb0BSZz9GbjBycpBCdhhGdgQXYl1GI5VnQ",
					CategoryType.FOOD));
			add(new Tip(132,
					"==gLuVGZyF2ZgIXdvlHIulGIk92bmBib39GIyV3b5BydvJ3R",
					CategoryType.FOOD, CategoryType.ENVIRONMENTAL));
			add(new Tip(133,
					"==gLsxWaiBSenJXZuVGIyV3b5Bicld3bsByb0BycixWdiRHanlGbgcmbpZXYzBSenJXZuVGIlNXV",
					CategoryType.SHOPPING, CategoryType.ENVIRONMENTAL));
			add(new Tip(134,
					"ukyZulGd11WbvNWZsVGdg4SZukGKgUWbvhGIt9mcmByZul2ay92dgQnchR3cgwCdpByc39GbsFGI55WYw12bjBic19WegYWS",
					CategoryType.TRAVEL, CategoryType.OTHER));
			add(new Tip(135,
					"=4CdzVGchVGajBSZyFGIzVmchZGIuVGa3BCL5FGZyVHdhNFIk5WYgkXYkNXZuRWZXBCL5FGZzVWdUBibvBSesZGIvRHI5JHV",
					CategoryType.TRAVEL, CategoryType.TRANSPORTATION));
			add(new Tip(136,
					"uMXZzFGajJXdwBSZzxWdw1WagI3bmBSZsJWazNXZjNWYgkHbpRWYlJHI09mbgUmchBCd1JGIsk3YuV2ZyVWblBCbhl2YuFmbpZGIlVnc0BiZvBSZzF2Yg4Wag0WZoRHIlNXdg4WYjBSdvlHI5F2dgQXYoRFIuIXZ0F2dgY2bgcWYiBSYg4WagMHZyF2Y0lGZlJ3YgIXdvlHIlpXZlJnR",
					CategoryType.BANKING));
			add(new Tip(137,
					"==gLlBXYoNHI5R2biBydl5GIyV3b5BicvZGIzVGa09GbjBydl5GI5VnYg8GdgcmbpZXYoBSbvJnZgU3b5ByclZXYzBCdhhGVg4CdodWaldHIulWYnBCdn42bkBCL0NXYlxGI0FGIy9GI7QHanlWZ3BSZz9GT",
					CategoryType.CLOTHING, CategoryType.FOOD, CategoryType.OTHER));
			add(new Tip(138,
					"uMHdz92YgU2YuFmblRnbpFWbgwWYu92cyVGcg42bg42dvRGI0V3Q",
					CategoryType.CLOTHING, CategoryType.OTHER));
			add(new Tip(139,
					"=4SKl52bgMXagUmclhGdgYWag42bpRHcvBiI5JHZgIXahJCIlhGdgU2c1BicvhCIlx2Y5NGIiknckJCIlhGdgUmcvZWZiBCd1JGIoNXY3BSZoRHIyVGdmFGIyVGazF2doNXakBic19Weg4WZw9GIk5WYgYmZvBibyVHV",
					CategoryType.ELECTRONICS));
			add(new Tip(140,
					"==gLlATMgMXYgg2Y11GIzFGI5JGIzxGbpJGIn5Wa0FWZoBSZt9GagIXdvlHIyV2dvxGIuF2YgQXSg4SZlJ3ZlRGIxASeiBCdhR3cv1mclhGdg02bvJHIlhGdgIXZ39GT",
					CategoryType.HOUSING));
			add(new Tip(141,
					"==gLz52bpR3Yl5mbvNGIJZUSXByYpxmY1BHIu9GIuVGa3BSY0FGZgUmdpRXaz5WZzBSZ0FmdpJHcgM3clN2YhBCdv5GIvRHIodWdvhGdgUmc1NHIltWYNBiLlxmYpN3cvBHIlJXZodHIz52bpR3Yl5mbvNGIJZUSXBSZ6lGbpRXV",
					CategoryType.ELECTRONICS));
			add(new Tip(142,
					"==gLkVWZuBSdvlHIpMHKldWYwBSZoRHI05WayBHI5xmbvBCZuFGIncXZpZXZyBFI05WayB1JgUGa0ByZul2ajVGajBSeiBCdl5mclRnbpBSZoRHIt9mcmByZulGa0VWbvNHI05WayBHI19Weg4WZodHIr5WagQmbhBycyVGchBHIlZXYzBibhNGI19WW",
					CategoryType.ELECTRONICS));
			add(new Tip(143,
					"uQXag42bgkXZu9WbgcmbpR3clZnbpBSZy9mZlJGI0lGIltWasBSesVnc0BSdvlHImlGI0V3bgQmbpZGIuF2YgU3b5BCL5F2dgMXaoRFIucmbplXdiByZulmclRWaz52bjBSZyFGI19WegQ3Y1R2byBHIhBiZvByclxGctF2cgUWZyZGI0V2R",
					CategoryType.SHOPPING));
			add(new Tip(144,
					"==gL5FmYlBSZrlGbgMXZ0l2cg42bgUmcv1WeuFGIkVWZuBCdn42bkBSdvlHIz1WZ0lGIsxWZzBCL5F2dhBiZmVHdzByZul2dvJHa0BiZvBCZhVGdz5WS",
					CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(145,
					"=4ychdGIlJ3btByclR3chdHIk5WYgUmbpdmblBSZoRHIu9GIkF2bsBicllmdhVGagEGIzRXdwBCajlGa3BCLlx2YphWZ2Bic19Weg4WagQHanlWZ3BCZlRWZl5mb1BSeyJXYjBCdn42bkBCZuFGIr5WdyRHIyF2YgIXdvlHI0V3bgkHdw1WR",
					CategoryType.TRANSPORTATION, CategoryType.TRAVEL));
			add(new Tip(146,
					"=4ycu9Wa0B3bgcmbpZXYzBSenJXZuVGIoRXa3BicllnckBCZuFGIyVGazF2dgEGI5VnQ",
					CategoryType.ELECTRONICS));
			add(new Tip(147,
					"==gL0lGIoRXa3ByajlGdzBCZuFGIl1Wa0BCdzJXamBSZoRHI0h2ZpJHIyVWZyF2YgIXdvlHI0V2R",
					CategoryType.OTHER));
			add(new Tip(148,
					"uMXZzFGajJXdwBSZyVHd1ZGIu9GIkV2chh2YyVHcgMXZpRXa05WY1FHI0NXdqRWYgQmbhBCZv9mZgQWZ0NXY3BiZvByajFmc0BCclV2S",
					CategoryType.FOOD, CategoryType.SHOPPING));
			add(new Tip(149,
					"==gL05WZpNWamZWZgMXYgQ3c1pGIlJGIuF2YgQmbhBiclBXYlh2YgQ3bsBSYgkHbsFWdzVHIlJXYgU2cvhGVg4yc0NXa4VGInVnckBCduVGbhZXa1FXZt4WYtVHagEGImlGIrNXYgwibvlGdhNWakVWbgMHZlVmbgQXZwBic19WegYWS",
					CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(150,
					"=4CbvJHdlBHIlhGdgU2cuVGZgUmcv1GIlhGdgQmb19mcnBSZoRHIyVGZs92YgUGaUBiLkx2bjBCbslGdzBycpBSZyVHdhJXZw1WZ0BCZuV3bydGIlhGdg4WZodHIn5WauJ3btBSesJXYlBSZoRHIulGIlx2YphWZ2Bic19WegAXdgwGbpZGIy9GIzF2ZgkXdiBSes52T",
					CategoryType.TRANSPORTATION));
			add(new Tip(151,
					"=4Cd19GIlRWaz5WagMXblRXagcmbp5mc1RHI5JGIyVGazF2dgUGa0BicvZGIzVGa09GbjBic19WegUmchBXZyBFIuIXZn52bsBCdzFGbgMXZoR3bsNGIyV3b5BSZrFWT",
					CategoryType.CLOTHING));
			add(new Tip(152,
					"=4CbhVWbgUGa0BiZvBCdyFGcgUmdpNnblBHelBCdz9WbgUGa0BSesxWY1NXdgMXagQXSg4CdhVWbgM3clxGI0FWR",
					CategoryType.FOOD));
			add(new Tip(153,
					"==gLy9GdpRWZyNGI3VmbgEGIk5WamBCLv5GI5F2cgkXZoRHImlEIg4SZ0FmcgQ3clJXZ05WagIXdvlHIyV2dvxGIvRHIzJ3b0lGZlJ3YgIXdvlHIrNXQ",
					CategoryType.BANKING));
			add(new Tip(154,
					"==gLyVmbpFGdu92YgEGIulGIk5WdvJXYgIXZ0F2dgAXY0BSeyJXYjBCZuFGIyVGdslmZgEGIulGI0NXZ25WSg4iclRXY3BCZlxGd09mYgQWavZXQ",
					CategoryType.FOOD, CategoryType.ENVIRONMENTAL, CategoryType.OTHER));
			add(new Tip(155,
					"=4CdhVGagUGa0ByJn5Wa0FWZnACbsF2dgUGa0BCduVmdlJHcg8GdgI3b0FWakFmcgIXdvlHIk5WaoVmYgwWavZGIy9GdhlGZhJHI0VHU",
					CategoryType.HOUSING));
			add(new Tip(156,
					"=4ycl52bgcXZuByZulWe1JGIm9GIkFWZ0NnbpBicvxWahRHIlhGdg8GdgMXZoR3bsNGIyV3b5BSZrFGV",
					CategoryType.CLOTHING));
			add(new Tip(157,
					"=4yck52bjV2cgAzMg4WYoRHIlJ3btBicvZGI0lWY3Byb0BSZ2FGagU3b5BiZpBichNGIyV3b5BiZvBSZul2ZuVGIlhGdgYmZvBibyVHV",
					CategoryType.TRANSPORTATION, CategoryType.TRAVEL));
			add(new Tip(158,
					"uwWdmhGdpFmZgUmYgQmbhBSZtlGdgQ3cylmZgUGa0BCdodWayBCcph2cu9Wa0FGblJHI05WZuFWbyVGcgIXdvlHI0V2R",
					CategoryType.OTHER));
			add(new Tip(159,
					"==gLv9GdgkHbsFWd05WZ2VGIldmchxGI39mcnBCbsl2dgQmbhBiclhGdvJnYgcWaiBicpVGa0BibhhGdgIXZwFWZoNGIlJXYgkXZoRHI7QnchR3cgUGa0BCdhBiblRmchdGIyV3b5BicvZGIzRnbhxGcgIXZsxWYtNHI0V2R",
					CategoryType.ENVIRONMENTAL, CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(160,
					"=4iblhGdgIXZwFWZoNGI5xGbhV3c1BSZyFGIzV2YpJHcgQXZrNWa0BCLllmdv1GIhBiZvBydvh2cgUWZulGdh1GIlhGdg8Gdg82R",
					CategoryType.OTHER));
			add(new Tip(161,
					"pkWYUBSem92Ugozc0lGZlJ3YoAiLlNWayBHIsxWdmBSZoRHI5FGcgkHbsFWa05WZ09GcgU3b5BSZy9mZlJGIyVmZm9GIuFGIltWYtByb0BiclZmZv1CdzVmYgkXYCVGIlNXV",
					CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(162,
					"==gLzR3cvNGIn5Wa0FWZoBCZuFGIyVGdhdHIn5Wa2F2cgwSZt9GagQXYgY2bgQWYlR3culGItl3ZgUGa0BCdhBicld3boNHIsQXdvByZul2ay92dgIXZ0ZWQ",
					CategoryType.SPORTS));
			add(new Tip(163,
					"=kiclNXdgEGI6MHdpRWZyNGKg4SZ2F2cgQGb192YgU3b5BCajVXbgc3boBCdhBCZlNXayBnc1NHIlJGIsxWa3BSdvlFIuU2YpJHcgUGbhNHIlhGdgY2bgA3b0BibvBCduV3bjNXakBSYgI3bmByazFGIvRHI5h2cgUmYgQ3Ju9GR",
					CategoryType.SHOPPING));
			add(new Tip(164,
					"==gLzBXa0ByZulmdhNHI5Vmbv1GIy9mZgc3bsx2bmByb0BycwVWZ3RHIsVnZlNXdgIXZoR3bgQXdvBCZulmZg8GdgIXZ0RXa3RFIu9GIwBXQzBXaUlXZu9WTABSZoRHI39Gbs9mR",
					CategoryType.ELECTRONICS, CategoryType.OTHER));
			add(new Tip(165,
					"=4SZtlGdgg2YhVGIl52bgcXZuBSZ0VGbw12bjBSYgcmbplXdiBiZvBCZhVGdz5WagIXZulWY052bjBCch92cgIXdvlHIsxWamVmU",
					CategoryType.SHOPPING, CategoryType.ENVIRONMENTAL));
			add(new Tip(166,
					"==gLzxGbhNGIl52boBHIlNmbhR3cpRGIn52bsBiZvBCZhVGdz5WagwyclZXa0FGblJHIk5WYgMHZuVWayZGIlR3btVmcggGdpdHIoNWdvRHIulGIwVWZrByb0BichxWatl2cgI3bg40UNBCLlBXerNFIlNXV",
					CategoryType.ELECTRONICS));
			add(new Tip(167,
					"=4ybvRHIlBXYoNHIulGI0V2ZgU3b5BycwxWZoBCZuFGIzF2Zg42bgkXZu9WbgU3b5ByclZXYzBCdpBCLpMGdlByay92dgwCbv9GajNHKgUmclh2dl12bzBybnBSdvlHIuVGa3ByasF2dgI3bgU2apJGIsUGbil2cz9GcgYWS",
					CategoryType.TRAVEL, CategoryType.TRANSPORTATION));
			add(new Tip(168,
					"uMXZz5WZwhXZgUGbpJ2btBic19WegY2bgs2YhJHdgIXZ0RXZiBCclV2ag8GdgUGbiFGIlJGIvRHIl52boBHIsxWZjBCZpFGclJHcgEGIvRHIoNGdpd3U",
					CategoryType.ELECTRONICS));
			add(new Tip(169,
					"=4SZt9GagUmdpJnchBCZuFGIwVHIltWY3BSdvlHIlJ3bmVmYgIXdvhGIuFGI0NXdqBicvZGIu9GIoNGdpd3cg8GdgIXZ0RXZiBycnQXagMXehNHIUNVRgUGaUBiL5FGZgwGbhBibvByZulGdhVGagUmdhVGbg8GdgIXZwFWZoNGI09mbgMXagQXagM3dvh2cgg2YyFWZzVmU",
					CategoryType.HOUSING));
			add(new Tip(170,
					"==gLzJ3bih2ZpVmbgUGa0BCa0l2dgAXdgAXZltGIvRHIn5Wa5JHdgQWavZXQ",
					CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(171,
					"==gLu9Wa0FmbpR3clRGIl1WYzBSZoRHIvRHI0V2ajlGdgkXY31SZu9GIhBibhhGdgIXZwFWZoNGIlJXYgMHdlt2YpRHI0h2ZpxmZgAXayRXLk5WdvJHIzVWbpRXZt92U",
					CategoryType.TRAVEL, CategoryType.TRANSPORTATION));
			add(new Tip(172,
					"=4SZyV3culGIyVmdvBCdn42bkBCLyF2YgEGIn5Wa05WZyBiblh2V",
					CategoryType.TRANSPORTATION));
			add(new Tip(173,
					"=4SblRXagQXYoRHIy9mZgkXYwByb0Byay92dg8GdgUmdhhGIkdSdvlHIzlXYk9ycyV3bo9yclRXdulWbgknbh1GI39GagUGdhxWdjxWYjBCLlNXYoNmc1BHIhByZul2ah1GIlJ3bmVmYgozay92dgMXagkXZu9WbgIXZi1WZtVmU",
					CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(174,
					"==gLu9Wa0FmcvBXY2VGIlhGdgUmep1WaulWbg8GdgwGb1ZGImxWYoBycpByauFGdgw2byRXZwByc0lGIuVGa3BichNGIyV3b5BCc1BCbslmR",
					CategoryType.TRANSPORTATION));
			add(new Tip(175,
					"==gLT10UvcmbpRHelRHIvRHItVGdzl3cgcmbpdWYzNXZtBichxWatl2cgknclZHIhByZul2c1Byck5WZpJnZgIXdvlHIvRHI19WegQ3Yl5mbvNGIuF2YgQXYoRHIzBHchByZul2ZhN3cl1GIwV3bydGIlNXV",
					CategoryType.ELECTRONICS));
			add(new Tip(176,
					"=4SZz9GagEGIoNWY0RXYg4WYjBSdvlHIvNHIkVGajFGd0FGI0V2Y1FmZgEGIoRXa3BSesJWYyVmZlJHcgwyc05WYsBHIyV3b5BiclRXY3Byb0BCblJnchJGIhBibpBiclRXY35WahJHIyVGa0F2R",
					CategoryType.ENVIRONMENTAL));
			add(new Tip(177,
					"=4yay92dgQ3buBCdodWatBSZt92cgwCanV3boRHI0NncpZGI0V3bg0WZoRHI5JHVg4CZuFmciBCbh5WanlmcvBSZoRHIm9GIkFWZ0NnbpBycldGZpJHdyF2YgIXZ05WayBHIk5WYyJWLv5GI5VnQ",
					CategoryType.ELECTRONICS));
			add(new Tip(178,
					"=4CduFmcvR2blRGIk5WYg82bw1WYoNHIsAXYvNHIzFGIoNWdzByctVGdpBCbhlGduV2czVGI5VnYgkHbu9EIuMHdjVHZvJHcgUmbll2Z5hGIk5WYgkHd1FWZiBic19WegknZpxGctl2U",
					CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(179,
					"==gLn5WawF2YzVGI0FWZoBCZp9mdhByb0ByZul2av92YgUGbph2dg4WYwBSZoRHIu9GIklGbgUGa0BCclV2S",
					CategoryType.FOOD));
			add(new Tip(180,
					"pIXZzVHIhBiOzRXakVmcjhCIuQXag42bgU2cuV2ckFEIlx2Zv92RgU2c1BCZuFGIsMXZ0l2UgUGbn92bHBCa0l2dgUGdpNnYldHIhBSZrFWT",
					CategoryType.ELECTRONICS));
			add(new Tip(181,
					"=4yclRXYjlGbwVHZgUGa0BiZvBCZpJHI0V2Zg8GdgkncUByP59magU3b5ByZulmciBCbslGdzBCdpBycl9GZgwCdjVGbs92YgU3b5BybkBCdhh2dgoDdjVGbs92YgU3b5BiZmVHdzByb0BSZ5VGIsF2YpRXayNGIhBibyVHV",
					CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(182,
					"uwGbpJGI5dmcl5WZgIXdvlHIu9GIn5Wa2F2cgwCdlNHI19WegUGb1RWZoN2cgEGIvRHIn5WakJ3bjNWYgU2c19GagIXdvlHIulGIlJXd0FmclBXblRHIlhGdgMXZ0FGb1dWZyBCdJBiL0FGdz9WbyVGa0BSZsJWYt1WYyd2byBHIhBCbsFGdz5WS",
					CategoryType.ELECTRONICS, CategoryType.HOUSING));
			add(new Tip(183,
					"pIXZzVHIhBiOzRXakVmcjhCIuQWZ2x2b25WagkXZu9WbggGdpdHIzRXZiBSZrFWbgQ3Ju9GR",
					CategoryType.OTHER));
			add(new Tip(184,
					"=4ycu9GdyF2YgsGbp1GIjlGdzFGbwBSe0BXblBic19Weg02byZGIzR3bwBCduFGbwBSZrFWT",
					CategoryType.ENVIRONMENTAL, CategoryType.SHOPPING));
			add(new Tip(185,
					"uUWduVmdgI3bgwWY2lGdzVmZgUGdpJ3b2FmZgIXdvlHI0FGImZWY0NHI05WZ2VGIzFGIyVWZ05Wds9mV",
					CategoryType.OTHER));
			add(new Tip(186,
					"ukXYwByb0BCdzVmclRnbpBSeshGdu9WbgIXdvlHIzV2chVmcjVGZgU2ZhdGdy9WbgIXdvlHIm9GI0JXYwBiZm9GIn5Wa5FGcgYWags2Ylh2Q",
					CategoryType.HOUSING, CategoryType.BANKING));
			add(new Tip(187,
					"==gL0VGcgEGI5VnYgQ3Ju9GR",
					CategoryType.OTHER));
			add(new Tip(188,
					"uMnclZ2cuFmc0BiclRWaz52bDBiL0h2ZpxmZgEGIn5War92biBiblh2dgMXZ0FGZgwWY2lmcyFGIk5WYgUmc1RnchBXZkBCa0l2dgUGbilGelxmZgUmQ",
					CategoryType.TRAVEL, CategoryType.TRANSPORTATION));
			add(new Tip(189,
					"us2Yvx2Yg0mchxWYg4WYgcmbpRHdlNHI5JGIl1Wa0Bicld3boNHIyV3b5BCdp1Was1SZtlGV",
					CategoryType.ENVIRONMENTAL, CategoryType.OTHER));
			add(new Tip(190,
					"=4CZyF2dwVHItVGa0BSZ09WbvJHcgQmbhBCduVGbhRHIn5Wa0NXa4VGIyV3b5BibpBCdzVmdulGIsknbhBXbvNGIhBib1JHI19WegYWS",
					CategoryType.OTHER));
			add(new Tip(191,
					"uM3dvRmbpdHIlhGdgg2Z19mcoRHIkV2YhxGczlWbgMXagQXYoRHI5dmcl5WZgY2bgQnb19WbhBSZoRHIuV2czVGbgMHcsVGagc3bk5Wa3BSYg42bgMnbpFGdyV3YgUGa0ByZul2cvx2Q",
					CategoryType.HOUSING, CategoryType.ENVIRONMENTAL));
			add(new Tip(192,
					"uEWZyFGIy9GI5JHduV3bjBiclhGdv5WYg4Wag0WYlRHIud3bgIXdvlHI0NnbpF2ZhBSZ0VGct92YgQ3Ju9GZgwyZul2cpRnclZHZhBSZulGbu9GIulGIzRmcvdXeltGIu9GIn5WakRWaiBiblh2V",
					CategoryType.ELECTRONICS, CategoryType.OTHER));
			add(new Tip(193,
					"uk3ZyVmblBSZy9WbgMXZzVHIk5WYgUGbjl3YgcmbplnckBSZoRHIud3bkByc39GbzBCajlGa3BCL5xmclB3byBHIlBXYjNXZg8GdgIXahBCdzl2btBSZoRHI39GbsFGI0dibzV2bkBCchJHdgQnbpxGIsxWdmBSQg4SZlJnZgQnbpxGIyVWeyRGIyV3b5BCclV2S",
					CategoryType.ELECTRONICS));
			add(new Tip(194,
					"=kiclNXdgEGI6MHdpRWZyNGKg4Sel52btBiZvBCduV3btFGI05WYjlmZp52ZpNHIhBCZlZXYzBSZ2FGagU3b5Biblh2dgMXZzFGajJXdwBCZlRWZl5mb1BSZ2l2cuVGc4VGIltWYtBicvBycu9Wa0F2YhZHIu9GIvdGI5xmbPBiL5FGZgg2YhVGIyFmagEGIulGIldmbhh2YgU2cv9GbgIXdvlHI0VHU",
					CategoryType.BANKING, CategoryType.OTHER));
			add(new Tip(195,
					"==gL05WZt52bylmduVGIlhGdgI3bmBiclRHdlJGIk5WYgIXZwFWZoNGI5xGbhV3c1BSZyFGI5VGa0BCLzxWYj9GbgIXdvlHIt9mcmBCdpVncmBCZuFGIzVGbiFGdldWZ21ibvNXYlNHI0FWR",
					CategoryType.FOOD));
			add(new Tip(196,
					"==QKoRXdSBiOzRXakVmcjhCIuMHdjVHZvJHcgcmbp5WYlx2YgcmbpNXYoNmc1BHIuFGa0BiclBXYlh2YgwichdWZulmdgwSZklGevJXZwBibld2byRWeoBCLhR2bzByZul2ahJGIlZHbvZnbpBCdhhGdgMXZwl2YlJHIn5WauFWZsNGIlRWYtVWbvhGIlNXV",
					CategoryType.SHOPPING));
			add(new Tip(197,
					"=4SZsRmb1JGIl52bg4WagU2clhGdgkXdiByb0BiclBXYlh2YgMXagQXagkHbsFWdzVHIsU2YpZnclNHIl52boBXZsVGdgQmbhBCdl5mclRnbpBCLlxmYhNGIyV3b5BSZulmYt92Q",
					CategoryType.ELECTRONICS));
			add(new Tip(198,
					"=4CduV2YyVGcgATNg8GdgAXdgknYgIXZt1WdzBSZoRHIulGI0h2Zpxmb1NHI0NWZylGZgcmbpt2YvxmYgknYgMHduVWblJXa1FXZyByZulmbvlGdpRmbvNGIylWYgM3Jl12boBSYgQ3YhBXbpBSesxWYjlGdh1WYyRGIuF2YgUWZyRXLlRWYoNHIk92bnBSQ",
					CategoryType.HOUSING));
			add(new Tip(199,
					"=kiclNXdgEGI6MHdpRWZyNGKg4SZzVHIyVGdhVGagIXZ0F2dgMXZ2F2cgMXdoRHIsQ3boBSekFWZyxWYgUmcnU3b5BiZpBiclRXY3BiclRGbvNGIlNXdg8GdgU3b5BycwxWZoBCdJBiL5FGZgUGa0BiZvBCdhVGagUGa0ByZulmc1RGIyV2dvh2U",
					CategoryType.ENVIRONMENTAL, CategoryType.OTHER));
			add(new Tip(200,
					"==gLzdWYyBCZs9GIn5WazVHI5JGIzxWZ39GdgIXZwFGcgY2bgU2ZhNXdgIXdvlHI0V3Q",
					CategoryType.SHOPPING));
			add(new Tip(201,
					"==gLzR3cvNGIn5Wa0VXbt92Yg42bgUmdhNHIvRHI0J3bwNnbhJHdgMWasJWdwBSZklmU",
					CategoryType.TRANSPORTATION, CategoryType.TRAVEL));
			add(new Tip(202,
					"==gLmxWZzJXdvlHIzJXahBXZyBichNGIy9mbp1GIvRGIvRHI39GagQXdvBCZulmR",
					CategoryType.TRANSPORTATION));
			add(new Tip(203,
					"=4yZulGclV2ar92biBicvZGIldWYzNXYtBSYgAXY3NHIlxGctFGelBicvZEIuMHZuVWayZGIoRXa3ByZulmclRnchJGI5JHV",
					CategoryType.OTHER));
			add(new Tip(204,
					"==gLzR3Y1R2byBHIkVmepxWYpNWZwNHIlZXaz5WZwhXZgY2bgQWYlR3culGIzVGcpdHI5JWYiBCa0l2dg4WYlx2YgMnchVGIzdCdlBHIyV3b5BCclV2S",
					CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(205,
					"==QKyV2c1BSYgozc0lGZlJ3YoAiLyVGd0VmYgQ3buBiZpBCZv92ZgMXYgQ3c1pGIzlGIu9Wa0NWZsx2bjBib39GIyV3b5BSbvJnZgcmbpJHIlNWauBSYgU2apxGIzRnZpdGIyVGbsFWbzBCLzRnZpdGIldWdoBSe1JGI09mbg8GR",
					CategoryType.SHOPPING));
			add(new Tip(206,
					"==gLk9WayVGcgMXaoRHIulGI0VWa1FHIlJ3btBSesxWYu9Wa0lGZhJHdgMXagQXagU2c1F2YlJGIzVWZmBibvBSZsJWa4VGbmBSZy9WbgUmYgQHanlWbgMHduV2ZhBSZ0FGdzVEIuIXZ05Wa3BSZoRHIulGIlNXdvhGIyV3b5ByZulGbsV2cgIXZkl2cu92Q",
					CategoryType.HOUSING));
			add(new Tip(207,
					"==gLz1WZ0lGI5JXYzNXZjVmbuVHIlN3boRHIn5Wa5VnYgU3b5BCduVmdlJHcgwGbpdHIn5WawB3boNHIyV3b5BSeyJXYjByb0ByZulmdhhEIukXZsx2byRHIhBCdv5GI0V2azFmYgEGIlNXdgwyZulGcw9GazBiblh2V",
					CategoryType.SHOPPING));
			add(new Tip(208,
					"=ECduF2dgU3b5BiclZXZ0FGa3BicvZGIwIDIsQnbl1WZylGdlJHIltWasBSZyVHd1ZGIyV3b5BicvZGIwMDIuMXZpJXZj9mcnBCL05WZyBSZrlGbgMHbhlGduV2czVGIy9mZgknchxWYzBic19WegY2bgUCM1AiOlxWdyBCMy8CMz8CM1ASZoRHI5JHV",
					CategoryType.BANKING, CategoryType.OTHER));
			add(new Tip(209,
					"==gL5Vmbv1GI0l2cvBXZkBicvZGIzVGb0R3biBCZuFGIz5WYjBibyVHdlJHIvRHIl1Wa0BSZrFGV",
					CategoryType.SHOPPING));
			add(new Tip(210,
					"uMHZyF2YgIXZoR3bgUGa0BicvZGItVXbp5WatBSZoRHI5xmbvBCL0NncpZGIlRXYyBCdzVGanlGagUGa0BSehBHI0VnYgwyckJXYjBCbhJXZ2V2cgIXZ29GIzRnbl1WehBXZyBCdpxGczBCdn42bEBiL0NncpZGIzRnYlRGIlRXYyBSZnFGduV2YyVGcgQ3clh2ZphGIlhGdgkXYwVmU",
					CategoryType.BANKING));
			add(new Tip(211,
					"uknclRHdhJGIzVHa0BCZuFGIyV2dvBHIlZXYzByb0BSb11WaulWbgUGbiF2c1BSYg8GdgU2YpZXZkBSZslmYv1GIyV3b5BiZvByczVmb0h2ZpJnYg4WZlJ3YzBSZoRHI0V2U",
					CategoryType.ELECTRONICS));
			add(new Tip(212,
					"=kiclNXdgEGI6MHdpRWZyNGKg4SZtlGdgIXZ29GIwVHIzRGZhBCdhhGdgU2ZuFGajBSZyFGczBiZvBCdvxGIhBCZulmZg4WYjBSdvlHIskHbyFWZgM3asF2dg42bg82R",
					CategoryType.OTHER));
			add(new Tip(213,
					"==gL5Vmbv1GI55WYgQmblB3cgQ3Ju9GZgwCa052btBCajFWZgkXYkJXd0F2UgUmbvBiOnUmbvpXLk5WZwNXLv52JgEGIlRXYlJ3Q",
					CategoryType.SHOPPING));
			add(new Tip(214,
					"=4yajFmYgU2YpJHcgQXZrNWa0BSZoRHItlWYsNEI/UmbhxGcgI3bg4WahJHdgUGa0BibvBCZllXYsVGR",
					CategoryType.TRAVEL, CategoryType.TRANSPORTATION));
			add(new Tip(215,
					"==gLyFWZ3ByclJXe0BSZoRHIlJ3btBSZoRHIsIXZkl2dgUGa0ByOyF2YgIXdvlHIu9GIpMXbpJHKgMHblVGa3ByZpJGI0VHcgQ3Ju9GR",
					CategoryType.TRANSPORTATION));
			add(new Tip(216,
					"=kiclNXdgEGI6MHdpRWZyNGKg4SehRGIyVWbtV3cgEGIm9GI0FWZoBSZoRHIulGIs92bjByb0ByZulWeyRHIyV3b5BSZzV3boBSZoRHIn5Wa0FWZoByc05WZ2VmcwBycphGVg4SehRGIlhGdgY2bgQnchBHItJXY3BSZoRHIn5WayVHZgQ3buBCLlRXYsBicvBSesJXYlBicllnckBSZoRHIuVnU",
					CategoryType.ELECTRONICS));
			add(new Tip(217,
					"uI3b0FmcldWayZWZyBCZu92YlNHIlhGdgg2Y0lGR",
					CategoryType.ELECTRONICS));
			add(new Tip(218,
					"ukXYkBSZoRHIy9mZgMHbs9mcgcXZmBSYgAXdgAXYydHIk5WYgQ3chZ2ahVmciBSZlJnZgM3JsVGdvhGIlhGdg8GdgcWYi1SZpd2ZvRGIhByZulmciBibvlGdhNWY2BibvBybzxWQ",
					CategoryType.FOOD));
			add(new Tip(219,
					"ukXY3FGIn5Wa39mcoRHIy9GI5F2dhByZulmdpdGIm9GIkFWZ0NnbpBSblhGdgwGblNHIsMXZoR3bsNGIzRXagM3dvJ3Z0V3bgknYhJGIyV3b5Biblh2V",
					CategoryType.KIDS));
			add(new Tip(220,
					"=4SZt9GagQXYgcmbpJXZ39GazBSZ2F2cg8GdgsmcvdHI0FGIyV2dvh2U",
					CategoryType.ENVIRONMENTAL));
			add(new Tip(221,
					"pIXZzVHIhBiOzRXakVmcjhCIuUmbvBicvZGIvdHdgEGIzdCdpBybzBSZnRWayZGIlhGdgQXdvBycuFWZsNGIk5WYgIXZu5WakBycltWYtBycphGVg4ycyVmdvRnZlxGIzdyalV2dgUGa0BCbsFGIn5WazVHI5JGIyVmbulGZgU2cpJHct92YgsWZldHIhBSZj52T",
					CategoryType.FOOD));
			add(new Tip(222,
					"==gLuF2YgEGIt9mcmBycl5WakJXYzBicvBSYuVHdgI3bgwibv1GbhNHIltWasBCLyVmelVmcmBSZoRHIt9mcmBCazlmZgIXZwFWZoNGI5VnQ",
					CategoryType.FOOD));
			add(new Tip(223,
					"=kSY2VWduFGbslmdg4WYpRHegozc0lGZlJ3YoAiLzVWb1NnbvNGI0lGIzF2ZgM3clxGIlhGdgwSZul2ZuVGIlhGdgIXZsxWYtNHIlhGVg4ycyVGdv92Yz9yclx2Y5NmcvR3btByQDBydvxGI5VnQ",
					CategoryType.TRANSPORTATION, CategoryType.TRAVEL));
			add(new Tip(224,
					"==gLyV2dvBHIzVmdhNHI0lGIsQXagQWZl5GI0dibvRGI19WegYWagUmbvhGcgIXdvlHIu9GIrNWYiRWZlZGIjlGdwFGagYmZvBibyVHV",
					CategoryType.ELECTRONICS));
			add(new Tip(225,
					"=kiclNXdgEGI6MHdpRWZyNGKg4ycuVncgI3bmBybnBicvBid0ByZulGajRXY3BCdzxWaodHIzBXdgM3clJHcg8GZg4WYjBSdvlFIuUWbvhGI0FGI0V3bgsmcvdHI0NXdqBCZuFGItl3ZgUGa0Byb0ByZul2bnBCcvR3U",
					CategoryType.SPORTS));
			add(new Tip(226,
					"=4SesxWYpRXaulGIn5WarFWZyJGIm9GIlNmbhh2YgIXZndWaiBSYgUmdhhGIzR3Y1R2byBHI3VmbgU2c1F2YlJGIl1Wa0BiclZ3bgMXZ29mcw1Wag42bpRXaz9GcvJHcgU2YpJHcg8GdgUWdsFmVg4Sen9Gbv5GajVGdgcXZuBiZvBicvRHchRWYgkHbyFWZg4WYgUmYgQ3Ju9GR",
					CategoryType.ELECTRONICS));
			add(new Tip(227,
					"==gLzJXZ0RXZsBSZoRHIulGIzR3bkBSeulGdgcmbpBHcpt2cgknYgsmbpByZulmdhNHIscmbpRnbpJHcgI3bmBCdu9mZvNWZgQWZudWazVGZgkHbsFWajVGczBSZoRHIlNXV",
					CategoryType.ELECTRONICS));
			add(new Tip(228,
					"=4SZnFmchdGIyV3b5BCc1ByZulmclRHd1x2YgM3J0FGa0BCbhRXZtBCchJ3YzBSZsNWejVmU",
					CategoryType.OTHER));
			add(new Tip(229,
					"usmbpBicvx2bjBSZ2l2cuVGc4VGIlJ3btBiblZXZgUGa0ByZul2c1BCZp9mdhByb0ByajFGbiBibpBCdsVXYmVGZgknYgQnbpJHU",
					CategoryType.ELECTRONICS));
			add(new Tip(230,
					"=kicvxWehRFIu9mchFEI6MHdpRWZyNGKg4ic19GagkHcwFGagcmbpJXdkBycyFmYg8Gdg82R",
					CategoryType.OTHER));
			add(new Tip(231,
					"==gLoRnbv1GIlhGdg4WagIXZ0FGbgMHbhVWbgI3bmBSblhGdgUmelVmcmBCZuFGIsMnbvlGdy9GcgUmepNXL5xWatFmZg8GdulGI0lGIlRWa2lGZgwCZv9mZgY2bgQnb19WbhBSZnJXYsBSYgs2bvNGI6cmbpt2bvNWLoNGdhJGIlNXV",
					CategoryType.FOOD));
			add(new Tip(232,
					"uUWbpRHIk5WZgUGdp5WamVGZgEGI0V2cgQmbhBicl5mbpRGIuFGa0BiclRXYsBSZsRHdpxGIhByYpNXdtBSZoRHI0JXY0NHIsUWbpRHIy9mZgcmbpdmchh2YgUmchBycuFWajl2c11WLn5WakRWZ3Bic19WegYWS",
					CategoryType.WEDDING));
			add(new Tip(233,
					"==gL0lWZo5WZyhWYGByclVmcnVGZgADNx8yc1l2YsV2QgMXZlJ3ZlRGIwYDIuFGa0BSZy9Wbg8mbgMXagUmc1RXYyVGctVGdgIXZ0F2dgQ3boBSZoRHIlJXdzBSZrFWT",
					CategoryType.FOOD));
			add(new Tip(234,
					"==QK59mUgozc0lGZlJ3YoAiLzVGdhJHI0NXZyVGdulGIldWdoBCZp9mdhByb0Byck5WZpJnZgI3bgkHbp1WYmBSbvJnZgc3byJ3biBCL5Vmbv1GI39mcy9mYg8GdgQWZl5GI19WegYWS",
					CategoryType.BANKING));
			add(new Tip(235,
					"pUmbu9mc192YsFWTg0ETgozc0lGZlJ3YoAiL5RXajlmc0NWZsVGIlZXYzByb0BCdodWauBCdhBiZm9GI0lGIuJXd0BCLr5WazBic19WegI3bmBiclRmbpxWejBiblh2Y0l2agIXZ0F2dgQ3boBCZl52bph2chZGIkx2bg4WYgUmdhhGI19WegYWS",
					CategoryType.HOUSING));
			add(new Tip(236,
					"ukHdpNWayR3YlxWZgcmbpZXYzBCL0h2Zpxmb1NHIlhGdgknYgQWZyV2dvBHIlJGIuF2YgQXYoRHIzVmc1RHepZGI0h2ZpxGIlNXV",
					CategoryType.HOUSING, CategoryType.ENVIRONMENTAL));
			add(new Tip(237,
					"=4ycllmclN2bydGIm9GIzdWYiBCd19GIzVmdpdGI0FGa0ByauFmYgQ2bvZGIhBCZulmZgwCZv9mZgQmcvZmZhBCdv5mbhNGI19WegYWS",
					CategoryType.FOOD));
			add(new Tip(238,
					"=4SZjlmcwBSb1lWblJHcgEGIn5Wa5FGcg42bgU2YuFGajByZpJGIhBSZ2FGagwGbnU3b5BiOwlmc0Bic19WegI3bmByclNXYoNmc1BHIsFWa05WZzNXZgU2ah1GIvRHI0J3bwJXahBSZoRHIvRHI0V2ZgU3b5BCbpRnb1BCdpF2dgQ3Ju9GR",
					CategoryType.TRAVEL, CategoryType.TRANSPORTATION));
			add(new Tip(239,
					"==gLudXYsBic19WegI3bmBSZz9GagIXZrF2bzBSYgMXYgQXagU2cvBnc1BXZyBCZuFGIoR3ZuVGbgMHdpByZu9GbhByclx2boBSZy9WbgU2avBHI6U2cvhGI5tWYlxGIhBSehdXYgc3byhGdgQ3Ju9GR",
					CategoryType.OTHER));
			add(new Tip(240,
					"=4Cdy9GcylWYgUGa0BCdhBSZlJnZgIXZ0F2dgQXZnBibhNGI19WegMXYgwyZul2ajFGcgUmcnU3b5Biblh2dgU2Zhd2Z1xGIk5WYoBic19Weg4WagUGb0R3biBiclRXY3BSe0BXblBibhBCd1BHIzlXY3xWQ",
					CategoryType.TRAVEL));
			add(new Tip(241,
					"==QKzlHaSBiOzRXakVmcjhCIu82cg8GZg8GdgUmZhNHI5xGbhRnbl1mbvJXa25WZgM3J0lGImlGIrNWZoNGI0VnQg4CZlh2chdHI0lGI0V2Zg8GdgcmbplXYwBiZvBCZhVGdz5WagwiZsV2cyV3b5BichNGIyV3b5BCazF2V",
					CategoryType.TRANSPORTATION));
			add(new Tip(242,
					"uwGbpJmclRXY3BSZoRHIu9GIzVHa0BCZuFGIyVGdhdHIm9GI09GbgEGIlZXYzBibhNEIuMHdlNWdhZGIn5WarFWZsBSeuFGI4lmR",
					CategoryType.HOUSING, CategoryType.ENVIRONMENTAL));
			add(new Tip(243,
					"==gLoNXYjBibpByZulWehBHIuFGa0BiclBXYlh2YgUmchBSelhGdgwyczFGcgI3bgMnblt2b01yc1JGI5VnQ",
					CategoryType.TRANSPORTATION));
			add(new Tip(244,
					"uI3bmBSehBHI19WegQHanlWZ3BSZoRHIy9mZgMHduV3bjNWYgQXagU2c1F2YlJGIsQXag42bgQWZulWY0VmcgUmYgQHanlWbgQXYoRHIyVGdhdHIlhGdgYmZvBSZrFGazBCL0V2ayFWbyVGc1NHIlhGdg02byZGIyFGbp1WazBicvByclxmYhRXZnVmdgcmbplXdiBiblh2V",
					CategoryType.FOOD));
			add(new Tip(245,
					"==gLldWYzVHIyVGdhdHIn5WajVHZlJHIzVHa0BCLyF2YgIXdvlHIoNXY3BicvBCdlxWavRHIlhGdgg2c1xmZg8GdgIXZ0F2doRXYiBSZt92cgIXdvBHI5xGbhVHZhJ3ZgQmbhBSek5WYoBCdlt2Y1JGIhBSZ2FGagwCa0FmYgEGIyVGdmFGIlx2bodWdsBHIlhGdg42dvRGIyFWZwBXYzlGZgIXZ0F2dgUGa0BCbsFGIn5Wa0RXZsBiZvBCZhVGdz5WS",
					CategoryType.ENVIRONMENTAL));
			add(new Tip(246,
					"==gLz52bwV3bjBCZuFGIzVGZvNGIu9Wa09WbvJHcgs2YhJHdgQXYoRHIzVGdpNnYldHIm9GI09GbgEGIlJXYgUmclhGVg4CdjVHZvJHcgQXYoRHIy9mZgQ3cylmZgUmbpxmbvByclR2bjBibvlGdv12byBHIy9mZgg2YyFWZzBCLl5Was52bgcmbplXdiBiblh2V",
					CategoryType.ELECTRONICS, CategoryType.OTHER));
			add(new Tip(247,
					"==gL0lmYgknbpRHIhBSbv9mcgIXdvlHIs92bjBCdv5GIzV2bkBCZuFGI0lmYgknbpRHIhBicvRXYyV2ZklmcmVmcgIXdvlHIzx2bvNGI0lGI7I3b0FmcldGZpJnZlJHIlhGdg4WagQ2bvZGIyV3b5BCdz9mcmVGR",
					CategoryType.FOOD));
			add(new Tip(248,
					"=4iclZXasVGZg8GdgQXdvBCdpByZul2ahRHIk5WYg4mchJGIzlGag4WagAXdgQXagcmbpRHd1BHIm9GIlxmY19mc0BSZoRHIyVWbyFmZgUGa0ByZulmdhNHIsQWZsFmYgMXY3BCdpBSehRGIlhGdg42bgkXYoBic19WegAXdgs2YpBHI19WegwCZsVWamBSZoRHImZ2bgkXYoBSZzFGajJXdwBCLlNncvhGIhBib39GI19WegYWS",
					CategoryType.SPORTS, CategoryType.OTHER));
			add(new Tip(249,
					"=4CdllHI0FGdz9WbyVGa0BSZoRHIu9GIuJXd0Byb0ByZulGZlVmbgQXdvhGdpdHIuVGajRXarBSZoRHIk5WdvJHIlRXYsV3Yyl2Yg4WYjBCdhVGagM3clNGelBSZoRHIvNHIuVGcvBicv9GZgUGa0BSZ2FWZsBCLmZ2bgQXagQWZoNGdpd3cgQmbhBiblZ3bgUGa0BCZlNXdgUmdZCo419WegIXZ0ZWQ",
					CategoryType.HOUSING, CategoryType.OTHER));
			// Another multi-category entry, here three values, one of them TAX, which few tips
			// use.
			add(new Tip(250,
					"hQnblRHelBCbsVnZgIXalhGdg8GdgQXZ5BCdv5GIy9GI0VWegwGbhBSblhGdgcmbplHbwBXYgQ3buBSZydSdvlHIlJWeh1GIsI2bqBic19WegY2bgMHdpZWZuVmYgUGa0BCbsFGI0V3biFGI0V3bgcmbpRmbpZGIu92cyVGcgIFSg4WYggGdpdHIl1Wa0BSZt92cgQmblB3U",
					CategoryType.OTHER, CategoryType.TAX, CategoryType.TRAVEL));
			add(new Tip(251,
					"=kicvxWehRFIu9mchFEI6MHdpRWZyNGKg4CdpN3bwVGZgQ3YlJXakBSZzVHIzlXY3xWQ",
					CategoryType.BANKING));
			add(new Tip(252,
					"uMXZzJXdvNGIl5Was52bgUWZyZGI39Gbs9mR",
					CategoryType.OTHER));
			add(new Tip(253,
					"uIXZwFGcn5WawBXYydHIzFGIn5Waz9GcyVHclJHI5JGIzVGbw1WYzBCZlRnbhdnb1BicvBiclBXYwxGbhdHIm9GIzxGbvJHIm9GIzRmblBSZoRHIlNXV",
					CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(254,
					"uMHduFGbwBic19WegQXZ3Byb0BicllnckBSZsJWb1RHIyV3b5BSbvJnZgIXZ0F2dgQWZz5WZk52bjBSZoRHIlNXV",
					CategoryType.ENVIRONMENTAL, CategoryType.OTHER));
			add(new Tip(255,
					"==gLsxWaiBSenJXZuVGIyV3b5Bicld3bsByb0BycixWdiRHanlGbgIXYsV3ZlJHIlNWYsBXZyByb0BCRFxEIlNXV",
					CategoryType.HOUSING, CategoryType.ENVIRONMENTAL));
			add(new Tip(256,
					"=4ycu9WazNXatVGIlZXa0FmcvBXY2VGIm9GI05Wdv1WYgUGa0BSZjVHZlJHIvRHIldWYyF2ZgI3bgUGZhh2cgUGa0BibpBichNGIyV3b5ByayFGU",
					CategoryType.TRANSPORTATION));
			add(new Tip(257,
					"==gLzJXdvRHIn5WarxWY3BSKkVGZpV3Zg4WZ2VGIzVWbpRXZt92coASZlJnZgUGa0BSZrFGdg42bpRXYjFmdg42T",
					CategoryType.TRAVEL));
			add(new Tip(258,
					"=4CduF2dgkHbsFWZyBSdvlHI0FGa3BicvZGIulGIwlGajBibhNGIzR3clV3ZgUmclh2dgknc0NXanVmcgcmbpRGZld3Lu92btlXZu9GagEGIwVHI0V2U",
					CategoryType.WEDDING));
			add(new Tip(259,
					"ukHa0xWYlhmb1BSesxWY1NXdgQmbhBSZ2l2cuVGc4VGIzlXY3xWYgUmchBSelhGdgwycl5WaoNWYtByZulGZuVmdgQWavZXQ",
					CategoryType.FOOD, CategoryType.OTHER, CategoryType.SHOPPING));
			add(new Tip(260,
					"uIXZ39GazBic19Weg4WagQWYlhmcld3boNHI39Gbm1ydvxGI05WZpNWamZWZtk3ZyVmblBibhByZulGbsFGdz5WagknYgU2c1BSdvlHIyVGdhdHIm9GI05Wdv1WYgUGa0BCZuFGIldWYzVHIyVGdhdHI09GagIXdvlHIyVGctVGV",
					CategoryType.ENVIRONMENTAL));
			add(new Tip(261,
					"=4SZsF2ctU2ZhJXYnBSZyVHd1ZGIhBicvZGIn5WaoRXeyVmdlBSZ2F2Ug4Cb1ZWZzVHIsxWa0NHIzlGI0FGa0ByZulGa0lnbhBSehdXYgc3byhGdgQ3Ju9GR",
					CategoryType.ENVIRONMENTAL, CategoryType.OTHER));
			add(new Tip(262,
					"uQnbl1GcpVXclBCbhNWayR3YlxWZgI3bmBSblhGdgY2bgUWbvNHIk5WYgwycr92biBCZuFGIzVGa09GbjBicvZGIzB3boNHI0ZWayhGdgQmbhBSe0lmchh2Ygs2Ylh2Q",
					CategoryType.CLOTHING, CategoryType.ELECTRONICS, CategoryType.OTHER));
			add(new Tip(263,
					"==gLlxGctFGelBicvZGIzRnbpFGcgY2bgIXahBHIl52bgI3bmBSehRGI5JXZ2VGIu9mcpBSZoRHIwVHI0FWZoBCdn42bkByOlNmbvBCdhByZulGa0lnclZXZg42bylGIsMXZoR3bsNGIn5Wau9mcpBiblh2V",
					CategoryType.CLOTHING, CategoryType.ELECTRONICS));
			add(new Tip(264,
					"uUmcv1WeuFGIlNXdg4WZ2VGI09mbgQHanlWbgU3b5BSZt92cgszc0lmYlRGIjlGdh12b0VXYgIXZoR3bgQmbhBCLzV2ZyFGajBSeshGdu9Wbgwycu9Wa0BXayN2ciV3cgUmbppXYnFWbgg2Z19mcoRHIn5Wak5WZwNXLvRXdhBCcvR3U",
					CategoryType.BANKING, CategoryType.OTHER));
			add(new Tip(265,
					"uIXahBCdzl2btBibhhGdgIXZ0RXZiBCc1Byc0FWZoBicpFGI5JHZgojcpFGIoNXZyZGIlhGdg4WagQXZsBCZuFGI5xmchxWdnVmcgM3dvRmbpdHIyV3b5BiblB3T",
					CategoryType.HOUSING, CategoryType.ENVIRONMENTAL));
			add(new Tip(266,
					"uIXZwFGcgUmdhNHIvRHIkVGZpNXLlxmY19GZgQnbpJHU",
					CategoryType.ENVIRONMENTAL));
			add(new Tip(267,
					"=4SZj5WZyVmZmlGZgQHanlWZ3BCduF2YpZWaudWazBSYgUmYg4WYjBSZyVGaUBiLzdWYiBydlZGIhBCanlWZ3Byb0ByclxWYjNHIlJ3b0NHIlhGdgU2c1BCLlNWayBHInFmYtIXZwBSYgQXYgQGbvNHIjRXZgU2Y1RHdlxGIsMHdvJnchNGIsMXZvRXY09GcgY2bgcWYiBSYgcmbplXdiBiblh2V",
					CategoryType.FOOD, CategoryType.SHOPPING));
			add(new Tip(268,
					"uMnblh2Y0l2agQmbhBychVmchBCbh5Wdt12bjBSZoRHIulGIzJXZoR3bgY2bgknbhBXbvNGIlhGdgk3bq5WZgwGbpR3cgQmbhBibpBCclVGbzByb0Byct92byBSK5xWatFmZoAib39GIyV3b5BSZ2FGag4WZ2VGI19WegQmbhBSZ2l2czVmcw1WagUmchBycllGdpxWajFmZgUGaUBiLzlXYklGbvhGI5xWatFmZgY2bgQ3cvNGIlhGdg42bg42dvRGI0V3YgkHbsF2YpRXYtFmckBibhNGIzxWZ0N3boBCa0V3b5BibpByZulWehR3U",
					CategoryType.TRAVEL));
			add(new Tip(269,
					"us2bvJ2av92YgUmdpNnblBHel5WagQmbhBCZv92ZgEGIulGI0NXZ25WS",
					CategoryType.FOOD));
			add(new Tip(270,
					"uUGdhR3cgQXYoRHIulGI5RXajlmc0NWZsVGIl12bzBSZzVHIsxWa0NHI09GbgEGIlNmbpNHIsQWZzVHI09mbgUmchBSelhGdg4WZodHIzRXZsRXdvBicld3bwBicpVGa0BSbvJnZgMncldmchh2YgIXdvlHIlZ3btVmU",
					CategoryType.ELECTRONICS));
			add(new Tip(271,
					"=4CZlJGIvRHIy9GI0V3bg82ZgU3b5BSZy9mZlJGIyV3boBibhByZulGdhVGagYmZvBibyVHV",
					CategoryType.HOUSING));
			add(new Tip(272,
					"=4ibhNGI19WegYWagIXZ2lGblRWLk5WYoBiOzVnbvJEIuMHZyF2YgkXYklGbvhGIlZXaz5WZwhXZgUmcv1GIuVGdm9GIm9GIkFWZ0NnbpByckJXYjR3cvBHIyFGb1dWZyBCZuV2U",
					CategoryType.SHOPPING, CategoryType.OTHER));
			add(new Tip(273,
					"=4yclhXY0BybyVXZgITMgQXdvJWYgUmdhNHIkxWdvNGIsIXYllHIlhGdgY2bgQmblBSZoRHI0FGIlNXdvhGIulGIoNXYjBychBybyVXZgITM1ACZld3bsxWYgUGa0BCdldGI6AXa0BSes52btMHZuFGbyVGa0VmT",
					CategoryType.TAX));
			add(new Tip(274,
					"==gLpIXahBCdzl2btBSe0JXakBibhhGdgIXZ0RXZiByc0FWZoBCajlGa3hCIylWYgknckBiZvBSesBHc1NHIzRXagQmbhBibvlGdhJXZw9GIzRXagMXZzlWbpRHcvBycphGVg4yc0ZWYoNXLu9Wa0FGbpRnblZHIuFWZsNGI5xmchxWdnVmU",
					CategoryType.HOUSING));
			add(new Tip(275,
					"=4CdpBSeiByasF2dgIXZ2VmbgwCdlVmc0NHIlhGdg4Wag4WavNGIkVGcw9mckBSYgAXdgs2YpBHIzlXY3xWQ",
					CategoryType.OTHER));
			add(new Tip(276,
					"uk3YuVWajlmZmVGIy9Gdv1GIk5WYgwWZ1ZGIsFWbpRHcvBSZ2FGag8GdgwWavBycnIXYjBic19WegU2ZuFGajBCZuFGIrNWZoNGI5xmchxWdnVmU",
					CategoryType.TRANSPORTATION));
			add(new Tip(277,
					"uMnb39GZrFWZyJGIlRXZsBXbvNGIm9GIlNmbhh2YgUGa0ByZulmep1WaulWbgQmbhBSZj5WYtJ3bmJXZwBCZlZXasByZu9GbgI3bmBCLpQWZylWdxVmcgM3J0FGa3BicvZGI5RnbhJnchdHIlhGdgs2Ylh2YoASesJXYsV3ZlJHIyVGbp9mYgcmbpRXYlhGIyV3b5BSZjlmdyV2U",
					CategoryType.HOUSING));
			add(new Tip(278,
					"=4SZnFGd0F2dgIXZ39GbgEGIlNXdg4WYjBSdvlHIlJWeh1GIsg2Z19mcoRHIzNXYwBCdodWasByczVGbgMHdlxGIwF2YgkHdylGZgEEIuMnclZ3bjBCctFGbgIXdvlHIuFWZsNGIuVGa0BCZuFGI39mbgknclZXR",
					CategoryType.HOUSING));
			add(new Tip(279,
					"=4yclxWatBSbhJ3ZvJHcgIXZ5xmZgQnblVXclJnZgIXdvlHIlNXV",
					CategoryType.TRANSPORTATION, CategoryType.TRAVEL));
			add(new Tip(280,
					"==gLzR3cvNGIzF2Zg42bgkHbiFmclRWaz52bjBSZ2F2cgQGb192YgMXaoRHIzRXaiJWYoByZulmdpJHZgIXdvlHIu9GIn5Wak5WZwVGZgojchNGIjlmc0NWZsVGIuFGIvRHIoNGdpd3U",
					CategoryType.TRANSPORTATION));
			// Last entry, id 281, so ALL_TIPS_SIZE comes out as 282; a new tip appended after it
			// needs id 282 to keep ids equal to positions.
			add(new Tip(281,
					"uUnbl1GIyFGb1dWZyBSYg4WYoRHIyVGchVGajBSesxWY1NXdgUmchBSZzVGaUBiL15WZtBSZyRXYlhGdtUmcwBSYgU2apxGIsMXduVWbgM3clJHc4V2Lu9Wa0FmbpJWbvNGIy9mZgs2Ylh2Ygwicl5mbpRGIy9mZgQXdvByZul2bnBiblh2V",
					CategoryType.FOOD));
		}
	};

	/**
	 * Declared after ALL_TIPS_LIST because static fields initialise in textual order. Placed above
	 * the list, size() would run on a still-null field and class initialisation would fail with a
	 * NullPointerException. It is a snapshot: tips added to the list later do not change it.
	 */
	public final static long ALL_TIPS_SIZE = ALL_TIPS_LIST.size();

	/**
	 * The 1.x screens keep their favourites and current positions here, and in the MST_PREFS_NAME
	 * preferences, as 1.x did. Ids are positions in ALL_TIPS_LIST.
	 */
	public final static String ALL_TIPS_CURRENT_TIP_INDEX_PREF = "allTipsCurrentTipIndex";
	/**
	 * Both position keys are written together by saveCurrentIndexes and read together by
	 * loadFavoritesAndCurrentIndexes.
	 */
	public final static String FAVORITE_TIPS_CURRENT_TIP_INDEX_PREF = "favoriteTipsCurrentTipIndex";
	/**
	 * Favourite tip ids in the order they were stored. Duplicates are not filtered here, and
	 * saveFavorites writes the list exactly as it stands.
	 */
	public static List<Long> favoriteTipsIds = new ArrayList<Long>();
	/**
	 * Position in ALL_TIPS_LIST of the tip currently shown on the all-tips side, held as a boxed
	 * Long. A null here would make the comparisons below and saveCurrentIndexes throw
	 * NullPointerException when unboxing.
	 */
	private static Long allTipsCurrentTipIndex = TIPS_START_INDEX;
	/**
	 * Compared against favoriteTipsIds.size() below, so it counts positions within the favourites
	 * list rather than tip ids; the tip id at that position is the list element there.
	 */
	private static Long favoriteTipsCurrentTipIndex = 0L;

	/**
	 * Converts the id to an int and returns getUnhashedTipText of the entry at that position. Any
	 * id below zero, or 282 and above, throws IndexOutOfBoundsException, and a null id throws
	 * NullPointerException on intValue.
	 */
	public static String geefMeDeTip(Long tipId) {
		return ALL_TIPS_LIST.get(tipId.intValue()).getUnhashedTipText();
	}

	public static Long getAllTipsCurrentTipIndex() {
		return allTipsCurrentTipIndex;
	}

	/**
	 * Stores the value without a range check; a position outside 0 to 281 only causes trouble once
	 * it is used to fetch a tip.
	 */
	public static void setAllTipsCurrentTipIndex(Long index) {
		allTipsCurrentTipIndex = index;
	}

	public static Long getFavoriteTipsCurrentTipIndex() {
		return favoriteTipsCurrentTipIndex;
	}

	/**
	 * Also stored without a range check against the current favourites size.
	 */
	public static void setFavoriteTipsCurrentTipIndex(Long index) {
		favoriteTipsCurrentTipIndex = index;
	}

	/**
	 * Uses <= rather than ==, so a negative position also reports as first instead of letting a
	 * caller step further back.
	 */
	public static boolean firstAllTipsCurrentTipIndex() {
		return allTipsCurrentTipIndex <= TIPS_START_INDEX;
	}

	/**
	 * With 282 tips, ALL_TIPS_SIZE - 1 is 281, so positions 281 and above report as last.
	 */
	public static boolean lastAllTipsCurrentTipIndex() {
		return allTipsCurrentTipIndex >= ALL_TIPS_SIZE - 1;
	}

	/**
	 * Same <= pattern as the all-tips check: 0 and any negative position count as first.
	 */
	public static boolean firstFavTipsCurrentTipIndex() {
		return favoriteTipsCurrentTipIndex <= 0;
	}

	/**
	 * With three favourites, size() - 1 is 2, so position 2 is last. With an empty list it is -1,
	 * so every position from -1 up reports last, and position 0 then counts as both first and
	 * last.
	 */
	public static boolean lastFavTipsCurrentTipIndex() {
		return favoriteTipsCurrentTipIndex >= favoriteTipsIds.size() - 1;
	}

	/**
	 * Stores the favourite ids as one comma separated string.
	 */
	public static void saveFavorites(Context context) {
		// Puts commas only between ids: ids 3, 17 and 42 give "3,17,42", and an empty list gives
		// an empty string, which loadFavoritesAndCurrentIndexes turns back into an empty list.
		StringBuilder ids = new StringBuilder();
		for (Long tipId : favoriteTipsIds) {
			if (ids.length() > 0) {
				ids.append(",");
			}
			ids.append(tipId);
		}
		// commit writes synchronously on the calling thread; its boolean result is not checked, so
		// a failed write is not reported.
		context.getSharedPreferences(MST_PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(PRE_V8200_FAVORITE_TIPS_PREF, ids.toString()).commit();
	}

	/**
	 * Both positions go into one editor and one commit, so they are stored together. Each Long is
	 * unboxed for putLong, so a null position throws NullPointerException before anything is
	 * written.
	 */
	public static void saveCurrentIndexes(Context context) {
		context.getSharedPreferences(MST_PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putLong(ALL_TIPS_CURRENT_TIP_INDEX_PREF, allTipsCurrentTipIndex)
				.putLong(FAVORITE_TIPS_CURRENT_TIP_INDEX_PREF, favoriteTipsCurrentTipIndex).commit();
	}

	/**
	 * Reverses saveFavorites and saveCurrentIndexes; onCreate calls it, and the Application's
	 * onCreate runs before any activity of the process is created.
	 */
	private void loadFavoritesAndCurrentIndexes() {
		SharedPreferences prefs = getSharedPreferences(MST_PREFS_NAME, Context.MODE_PRIVATE);
		// Cleared first so that a repeated load replaces the list instead of appending the same
		// ids again.
		favoriteTipsIds.clear();
		// An absent key reads as an empty string, and splitting that gives one empty piece, which
		// the length check skips; "3,17" gives "3" and "17". A piece that is not a number makes
		// Long.valueOf throw NumberFormatException, which escapes onCreate.
		for (String tipId : prefs.getString(PRE_V8200_FAVORITE_TIPS_PREF, "").split(",")) {
			if (tipId.length() > 0) {
				favoriteTipsIds.add(Long.valueOf(tipId));
			}
		}
		// The defaults apply only when the keys are missing; stored values are not checked against
		// ALL_TIPS_SIZE or the favourites size.
		allTipsCurrentTipIndex = prefs.getLong(ALL_TIPS_CURRENT_TIP_INDEX_PREF, TIPS_START_INDEX);
		favoriteTipsCurrentTipIndex = prefs.getLong(FAVORITE_TIPS_CURRENT_TIP_INDEX_PREF, 0L);
	}

	// handles uncaught exceptions
	private Thread.UncaughtExceptionHandler onUnexpectedExceptionHandler =
			new Thread.UncaughtExceptionHandler() {
				// Runs for any thread that has no handler of its own, once the constructor has
				// installed this object as the default handler.
				@Override
				public void uncaughtException(Thread thread, Throwable ex) {
					// Logs the exception first, so it is recorded whichever branch follows, as
					// long as error logging is on.
					if (LOGGING_ERROR_LEVEL_ENABLED) {
						Log.e(TAG,
								MSTApplication.class.getSimpleName() +
										": onUnexpectedExceptionHandler(): Unexpected exception: ", ex);
					}
					// With handlerReady true, only handleUnexpectedExceptionHandler runs and
					// defaultUEH is not called, so whatever the earlier default handler would do
					// with the exception does not happen from here.
					if (handlerReady) {
						handleUnexpectedExceptionHandler(ex);
					} else {
						// We can let the System take over
						defaultUEH.uncaughtException(thread, ex);
					}

				}
			};

	/**
	 * Field initialisers run before this body, so defaultUEH has already captured the handler that
	 * was default before the next line replaces it. Capturing it afterwards would make the handler
	 * forward exceptions to itself.
	 */
	public MSTApplication() {

		Thread.setDefaultUncaughtExceptionHandler(onUnexpectedExceptionHandler);

		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d(TAG, MSTApplication.class.getSimpleName() + ": Application constructor(): entering.");
		}
		// The framework attaches the Application's base context after the constructor returns, so
		// context calls made through appContext belong in onCreate or later.
		appContext = this;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// BitmapCache.init receives this Application as its context and runs before preferences or
		// gestures are touched.
		BitmapCache.init(this);

		// Restores favourites and positions during startup on the main thread, so the static
		// fields hold saved values before any screen reads them.
		loadFavoritesAndCurrentIndexes();

		// The try covers both creating and loading the library, and catches any Throwable, errors
		// included. Startup then continues with only a warning. mLibrary stays null if
		// fromRawResource threw; if only load returned false, mLibrary still holds the library
		// object.
		try {
			// Load all gestures
			mLibrary =
					GestureLibraries.fromRawResource(this, R.raw.tadaaa);
			if (!mLibrary.load()) {
				if (LOGGING_WARN_LEVEL_ENABLED) {
					Log.w(TAG,
							MSTApplication.class.getSimpleName() +
									": Application onCreate(): unable to load gestures");
				}
			}
		} catch (Throwable t) {
			if (LOGGING_WARN_LEVEL_ENABLED) {
				Log.w(TAG,
						MSTApplication.class.getSimpleName() +
								": Application onCreate(): unable to load gestures library or something, ex = ", t);
			}
		}
	}

	/**
	 * Called from the uncaught exception handler when handlerReady is true. It only logs an entry
	 * line when error logging is on; the exception passed in is not logged again or rethrown here.
	 */
	void handleUnexpectedExceptionHandler(Throwable ex) {
		if (LOGGING_ERROR_LEVEL_ENABLED) {
			Log.e(TAG,
					MSTApplication.class.getSimpleName() +
							": handleUnexpectedExceptionHandler(): entering");
		}
	}

	/**
	 * Looks up this app's own package by a fixed package-name string and caches versionName in
	 * versionNr, so the return value is the freshest name that could be read.
	 */
	public String getVersionNr() {
		try {
			// The GET_ flags are distinct bits, so adding them gives the same value as OR-ing
			// them. Only versionName is used from the result, so the extra flags only make the
			// returned PackageInfo carry more data.
			PackageInfo info =
					getPackageManager().getPackageInfo(
							"nl.velrevan.android.mst",
							PackageManager.GET_ACTIVITIES
									+ PackageManager.GET_CONFIGURATIONS
									+ PackageManager.GET_GIDS
									+ PackageManager.GET_INSTRUMENTATION
									+ PackageManager.GET_PERMISSIONS
									+ PackageManager.GET_PROVIDERS
									+ PackageManager.GET_RECEIVERS
									+ PackageManager.GET_SERVICES
									+ PackageManager.GET_SIGNATURES);
			if (LOGGING_DEBUG_LEVEL_ENABLED) {
				Log.d(TAG,
						MSTApplication.class.getSimpleName() + ": Versionname = " + info.versionName);
			}
			versionNr = info.versionName;

		} catch (android.content.pm.PackageManager.NameNotFoundException ex) {
			// On NameNotFoundException versionNr keeps its previous value: the sentinel on a first
			// failure, or the last successfully read name.
			if (LOGGING_ERROR_LEVEL_ENABLED) {
				Log.e(TAG, MSTApplication.class.getSimpleName() + ": Unable to get package info", ex);
			}
		}
		return versionNr;
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	/**
	 * Returns null before onCreate has run, or when building the library threw there.
	 */
	public GestureLibrary getGestureLibrary() {
		return mLibrary;
	}

	/**
	 * Scans every installed package, including ones uninstalled with their data kept, for any of
	 * the three store package names.
	 */
	public boolean isGoogleMarketOrPlayInstalled() {

		boolean result = false;
		try {
			// Get all installed packages
			final List<PackageInfo> apps =
					getPackageManager().getInstalledPackages(
							PackageManager.GET_UNINSTALLED_PACKAGES);

			Iterator<PackageInfo> iter = apps.iterator();
			// The result check ends the loop at the first match, so the rest of the list is not
			// examined.
			while (iter.hasNext() && result == false) {
				PackageInfo pi = iter.next();
				if (pi.packageName.equals(GooglePlayStorePackageNameOld) ||
						pi.packageName.equals(GooglePlayStorePackageNameNew1) ||
						pi.packageName.equals(GooglePlayStorePackageNameNew2)) {
					result = true;
				}
			}
		} catch (Exception ex) {
			// Any exception during the scan leaves result false, so a failed check reads the same
			// as no store being installed.
			if (LOGGING_ERROR_LEVEL_ENABLED) {
				Log.e(
						TAG,
						MSTApplication.class.getSimpleName()
								+
								": isGoogleMarketOrPlayInstalled(): unable to check if play store is installed, assuming not then. Exception = ",
						ex);
			}
		}
		return result;
	}

	/**
	 * Opens the given URL in a browser from the attribution link, with a toast while it starts and
	 * a second toast if no activity can take the URL.
	 */
	public static void handleCourtesyOfClick(Activity activity, Toast toast, String url) {
		if (LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d(TAG, ScreenSlidePageFragment.class.getSimpleName() +
					": Courtesy of " + url + " clicked event");
		}
		// Toasts are built from the application context, while startActivity still goes through
		// the activity passed in.
		Context appContext = activity.getApplicationContext();
		try {
			// Cancelling sits in its own try, so a null or already-finished toast cannot stop the
			// browser from opening; any Throwable here is swallowed.
			try {
				toast.cancel();
			} catch (Throwable t) {
				// fail silently
			}
			// The new toast is assigned to the parameter only; the caller's Toast variable still
			// refers to the toast it passed in.
			toast =
					Toast.makeText(appContext,
							appContext.getString(R.string.openingBrowser),
							Toast.LENGTH_SHORT);
			// Shown at the bottom edge with no offset, before startActivity is called, so it
			// appears while the browser starts.
			toast.setGravity(Gravity.BOTTOM, 0, 0);
			toast.show();

			// If no activity can handle the URL, startActivity throws and the catch block below
			// shows the error toast.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);
		} catch (Exception e) {
			if (LOGGING_DEBUG_LEVEL_ENABLED) {
				Log.d(TAG, ScreenSlidePageFragment.class.getSimpleName() +
						": Unable to open browser to " + url + ", exception: ", e);
			}
			// Hands over the current toast variable, which may already be the opening-browser
			// toast; showUserUnableToOpenBrowser replaces it without using it.
			showUserUnableToOpenBrowser(appContext, toast);
		}
	}

	/**
	 * Shows a short error toast at the bottom. The incoming toast is overwritten without being
	 * cancelled, and any exception, such as a missing string resource, is swallowed so this path
	 * never throws.
	 */
	private static void showUserUnableToOpenBrowser(Context appContext, Toast toast) {
		try {
			toast =
					Toast.makeText(appContext,
							appContext.getString(R.string.unableToOpenBrowser),
							Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM, 0, 0);
			toast.show();
		} catch (Exception exception) {
			// fail silently
		}
	}

	/**
	 * Reads width and height from the Display at call time into a new Point, with x holding the
	 * width and y the height.
	 */
	public static Point getDisplaySize(final Display display) {
		final Point point = new Point();
		point.x = display.getWidth();
		point.y = display.getHeight();
		return point;
	}

	/**
	 * Puts the selected category's attribution text into the courtesy TextView inside parentView,
	 * styled as a link. A tap on it opens the category's attribution URL through
	 * handleCourtesyOfClick.
	 */
	public static void setUpCourtesyOf(View parentView, final Activity activity,
			final Toast theToast,
			final Category selectedCategory) {

		// Input for common stuff
		SpannableString ss = new SpannableString(selectedCategory.getImageAttributionUrlText());
		// The span covers the whole text, 0 to length, and EXCLUSIVE_EXCLUSIVE keeps text inserted
		// later at either end out of the link.
		ss.setSpan(
				new URLSpan(selectedCategory.getImageAttributionUrl()), 0,
				ss.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		SpannableStringBuilder text = new SpannableStringBuilder();
		text.append(ss);
		// parentView must contain the view with id horizontalTextViewCourtesy; without it,
		// findViewById returns null and setText throws NullPointerException.
		final TextView courtesyLink =
				(TextView) parentView.findViewById(R.id.horizontalTextViewCourtesy);
		courtesyLink.setText(text);
		// No movement method is set on the TextView, so the URLSpan only gives the link its look.
		// Taps anywhere on the view are handled by this listener.
		courtesyLink.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (LOGGING_DEBUG_LEVEL_ENABLED) {
					Log.d(TAG, ScreenSlidePageFragment.class.getSimpleName() +
							": Courtesy link clicked");
				}
				// The URL is read from the category at tap time, and the same theToast is passed
				// on every tap.
				handleCourtesyOfClick(activity,
						theToast,
						selectedCategory.getImageAttributionUrl());
			}
		});
	}
}
