/*
 * Builds an about screen. onCreate fills each labelled row of the about_activity layout with
 * resource text and attaches one click listener per row. It hides the rate row when no market app
 * is installed, and hides the other-apps row when BLACKBERRY_PLAYBOOK_CODE_ONLY_ENABLED is set.
 * Each listener first cancels the one shared Toast, then starts an Intent (email, share chooser,
 * market or browser link) inside a try block that logs any failure and, for some rows, also shows
 * a toast. Device metrics and a hard-coded release list fill read-only rows, and a gesture overlay
 * routes strokes to onGesturePerformed, which can switch the app-wide logging flags.
 */
package nl.velrevan.android.mst;

import static nl.velrevan.android.mst.MSTApplication.BLACKBERRY_PLAYBOOK_CODE_ONLY_ENABLED;
import static nl.velrevan.android.mst.MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED;
import static nl.velrevan.android.mst.MSTApplication.LOGGING_ERROR_LEVEL_ENABLED;
import static nl.velrevan.android.mst.MSTApplication.LOGGING_INFO_LEVEL_ENABLED;
import static nl.velrevan.android.mst.MSTApplication.LOGGING_WARN_LEVEL_ENABLED;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.gesture.Gesture;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import nl.velrevan.android.util.Utils;

public class AboutActivity extends ActionBarListActivity implements GestureOverlayView.OnGesturePerformedListener {
	/**
	 * Every log line in this class uses this tag and adds the class's simple name as a prefix, so
	 * its output can be filtered with the rest of the app's logs.
	 */
	private static final String TAG = "MST";

	//Google Analytics - GA: Settings
	private static final String THIS_PAGE_GOOGLE_ANALYTICS_PAGE_URL = "/AboutActivity";
	//GA: End of Settings	

	private Context appContextRef = null;
	/**
	 * Set in onCreate and cleared in onDestroy. The disclaimer listener passes this to Eula.show,
	 * so that listener must not run after onDestroy.
	 */
	private Activity activityRef = null;
	/**
	 * One toast shared by all rows: each click cancels the previous toast before it may show a new
	 * one, so quick taps on different rows never queue several messages. It stays null until the
	 * first toast is made.
	 */
	private Toast theToast = null;
	/**
	 * Set in onCreate and cast to MSTApplication in onGesturePerformed to reach the gesture
	 * library; it is null after onDestroy.
	 */
	private Application appRef = null;

	/**
	 * Opens an email composer so the user can send in a tip. The body is a fill-in template from
	 * constructTipUsEmail, and the subject carries the app name and version.
	 */
	private OnClickListener myTipsOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			if (LOGGING_DEBUG_LEVEL_ENABLED) Log.d(TAG, AboutActivity.class.getSimpleName() + ": myTips row clicked event");

			try {
				try {
					// theToast is still null until a toast has been shown, so cancel() can throw
					// here; the inner catch swallows that so the email is still composed.
					theToast.cancel();
				} catch (Throwable ignore) {}

				// Create a new Intent to send messages 
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {getString(R.string.feedbackEmailAddress)});
				// The app name and version number are joined into one string that fills the single
				// placeholder of myTipsEmailSubject. Example: a name of MST and version 2.0.11
				// give the argument "MST 2.0.11".
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.myTipsEmailSubject, getString(R.string.app_name) + " " + ((MSTApplication)getApplication()).getVersionNr()));
				sendIntent.putExtra(Intent.EXTRA_TEXT, constructTipUsEmail().toString());
				// The message/rfc822 type asks Android for apps that send email, rather than any
				// app that accepts plain text.
				sendIntent.setType("message/rfc822");
				// If no app can take the Intent, startActivity throws and the outer catch only
				// logs it; the user gets no toast for this row.
				startActivity(sendIntent);					
			} catch (Exception e) {
				if (LOGGING_ERROR_LEVEL_ENABLED) Log.e(TAG, AboutActivity.class.getSimpleName() + ": Unable to create myTips email, exception: ", e);
			}
		}
	};      

	/**
	 * Opens this app's own store page so the user can rate it. It shows a short "opening" toast
	 * first, so the user gets feedback while the store app starts.
	 */
	private OnClickListener rateOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			if (LOGGING_DEBUG_LEVEL_ENABLED) Log.d(TAG, AboutActivity.class.getSimpleName() + ": rate this app row clicked event");

			try {
				try {
					theToast.cancel();
				} catch (Throwable ignore) {}

				theToast = Toast.makeText(appContextRef, getString(R.string.openingGoogleMarket), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
				Uri uri = Uri.parse("market://details?id=" + appContextRef.getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} catch (Exception e) {
				if (LOGGING_ERROR_LEVEL_ENABLED) Log.e(TAG, AboutActivity.class.getSimpleName() + ": Unable to start Google Play, probably not installed, exception: ", e);

				theToast = Toast.makeText(appContextRef, getString(R.string.openingGoogleMarketFailedForRating), Toast.LENGTH_LONG);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
			}
		}
	};

	/**
	 * Sends a plain-text store link through any app the user picks. Intent.createChooser makes the
	 * system show the app picker each time instead of reusing a saved default.
	 */
	private OnClickListener shareOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			if (LOGGING_DEBUG_LEVEL_ENABLED) Log.d(TAG, AboutActivity.class.getSimpleName() + ": share row clicked event");

			try {
				try {
					theToast.cancel();
				} catch (Throwable ignore) {}

				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this Money Saving Tips app on Google Play Store");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + appContextRef.getPackageName());
				sendIntent.setType("text/plain");
				startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.shareAppViaChooserText)));
			} catch (Exception e) {
				if (LOGGING_ERROR_LEVEL_ENABLED) Log.e(TAG, AboutActivity.class.getSimpleName() + ": Unable to create share app, exception: ", e);
			}
		}
	};

	/**
	 * Opens an empty email addressed to the same feedback address as the tips row.
	 */
	private OnClickListener feedbackOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			if (LOGGING_DEBUG_LEVEL_ENABLED) Log.d(TAG, AboutActivity.class.getSimpleName() + ": feedback row clicked event");

			try {
				try {
					theToast.cancel();
				} catch (Throwable ignore) {}

				// Create a new Intent to send messages 
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {getString(R.string.feedbackEmailAddress)});
				// Unlike the tips row, the version is appended after the formatted subject: only
				// the app name fills the placeholder of feedbackEmailSubject.
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedbackEmailSubject, getString(R.string.app_name)) + " " + ((MSTApplication)getApplication()).getVersionNr());
				sendIntent.putExtra(Intent.EXTRA_TEXT, new SpannableStringBuilder().toString());
				sendIntent.setType("message/rfc822");
				startActivity(sendIntent);					
			} catch (Exception e) {
				if (LOGGING_ERROR_LEVEL_ENABLED) Log.e(TAG, AboutActivity.class.getSimpleName() + ": Unable to create feedback email, exception: ", e);
			}
		}
	};

	/**
	 * Opens a fixed web address in whatever app handles ACTION_VIEW for it, usually a browser,
	 * after a short "opening browser" toast. A failure is only logged, with no toast.
	 */
	private OnClickListener mstOnTwitterOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			if (LOGGING_DEBUG_LEVEL_ENABLED) Log.d(TAG, AboutActivity.class.getSimpleName() + ": MST on Twitter row clicked event");

			try {
				try {
					theToast.cancel();
				} catch (Throwable ignore) {}

				theToast = Toast.makeText(appContextRef, getString(R.string.openingBrowser), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/ExampleAccount"));
				startActivity(intent);
			} catch (Exception e) {
				if (LOGGING_ERROR_LEVEL_ENABLED) Log.e(TAG, AboutActivity.class.getSimpleName() + ": Unable to open MST on twitter website, exception: ", e);
			}
		}
	};

	/**
	 * Same pattern as the row above with a different fixed address: cancel the toast, show the
	 * browser toast, then fire ACTION_VIEW.
	 */
	private OnClickListener mstOnFacebookOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			if (LOGGING_DEBUG_LEVEL_ENABLED) Log.d(TAG, AboutActivity.class.getSimpleName() + ": MST on Facebook clicked event");

			try {
				try {
					theToast.cancel();
				} catch (Throwable ignore) {}

				theToast = Toast.makeText(appContextRef, getString(R.string.openingBrowser), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleaccount"));
				startActivity(intent);
			} catch (Exception e) {
				if (LOGGING_ERROR_LEVEL_ENABLED) Log.e(TAG, AboutActivity.class.getSimpleName() + ": Unable to open MST on Facebook, exception: ", e);
			}			
		}
	};

	/**
	 * Opens a fixed web address for the creator row in a browser, using the same
	 * toast-then-ACTION_VIEW sequence as the social rows.
	 */
	private OnClickListener dedicadoOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			if (LOGGING_DEBUG_LEVEL_ENABLED) Log.d(TAG, AboutActivity.class.getSimpleName() + ": appmaker row clicked event");

			try {
				try {
					theToast.cancel();
				} catch (Throwable ignore) {}

				theToast = Toast.makeText(appContextRef, getString(R.string.openingBrowser), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://appmaker.example/"));
				startActivity(intent);
			} catch (Exception e) {
				if (LOGGING_ERROR_LEVEL_ENABLED) Log.e(TAG, AboutActivity.class.getSimpleName() + ": Unable to open appmaker website, exception: ", e);
			}
		}
	};

	/**
	 * Shows the licence text through Eula.show with this activity. This is one of only three rows
	 * whose failure also produces a toast.
	 */
	private OnClickListener disclaimerOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			if (LOGGING_DEBUG_LEVEL_ENABLED) Log.d(TAG, AboutActivity.class.getSimpleName() + ": disclaimer row clicked event");

			try {
				try {
					theToast.cancel();
				} catch (Throwable ignore) {}

				// activityRef, not the application context, is passed here because the call gets
				// the activity itself.
				Eula.show(activityRef, true);
			} catch (Exception e) {
				if (LOGGING_ERROR_LEVEL_ENABLED) Log.e(TAG, AboutActivity.class.getSimpleName() + ": Unable to open disclaimer activity, exception: ", e);

				theToast = Toast.makeText(appContextRef, getString(R.string.unableToOpenEula), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
			}
		}
	};

	private OnClickListener otherAppsOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			if (LOGGING_DEBUG_LEVEL_ENABLED) Log.d(TAG, AboutActivity.class.getSimpleName() + ": other apps row clicked event");

			try {
				try {
					theToast.cancel();
				} catch (Throwable ignore) {}

				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.publisher)));
				startActivity(intent);
			} catch (Exception e) {
				if (LOGGING_ERROR_LEVEL_ENABLED) Log.e(TAG, AboutActivity.class.getSimpleName() + ": Unable to open other apps market, exception: ", e);

				theToast = Toast.makeText(appContextRef, getString(R.string.unableToOpenOtherApps), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
			}
		}
	};

	/**
	 * The four "powered by" rows below all open a fixed web address after a short browser toast.
	 * Each only logs on failure.
	 */
	private OnClickListener analyticsOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			if (LOGGING_DEBUG_LEVEL_ENABLED) Log.d(TAG, AboutActivity.class.getSimpleName() + ": analytics row clicked event");

			try {
				try {
					theToast.cancel();
				} catch (Throwable ignore) {}

				theToast = Toast.makeText(appContextRef, getString(R.string.openingBrowser), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://google.com/analytics"));
				startActivity(intent);
			} catch (Exception e) {
				if (LOGGING_ERROR_LEVEL_ENABLED) Log.e(TAG, AboutActivity.class.getSimpleName() + ": Unable to open analytics website, exception: ", e);
			}
		}
	};

	private OnClickListener flickrOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			if (LOGGING_DEBUG_LEVEL_ENABLED) Log.d(TAG, AboutActivity.class.getSimpleName() + ": flickr row clicked event");

			try {
				try {
					theToast.cancel();
				} catch (Throwable ignore) {}

				theToast = Toast.makeText(appContextRef, getString(R.string.openingBrowser), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.flickr.com/"));
				startActivity(intent);
			} catch (Exception e) {
				if (LOGGING_ERROR_LEVEL_ENABLED) Log.e(TAG, AboutActivity.class.getSimpleName() + ": Unable to open flickr website, exception: ", e);
			}
		}
	};

	private OnClickListener wikiMediaCommonsOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			if (LOGGING_DEBUG_LEVEL_ENABLED) Log.d(TAG, AboutActivity.class.getSimpleName() + ": wikimedia commons row clicked event");

			try {
				try {
					theToast.cancel();
				} catch (Throwable ignore) {}

				theToast = Toast.makeText(appContextRef, getString(R.string.openingBrowser), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://commons.wikimedia.org/"));
				startActivity(intent);
			} catch (Exception e) {
				if (LOGGING_ERROR_LEVEL_ENABLED) Log.e(TAG, AboutActivity.class.getSimpleName() + ": Unable to open wikimedia commons website, exception: ", e);
			}
		}
	};

	private OnClickListener locOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			if (LOGGING_DEBUG_LEVEL_ENABLED) Log.d(TAG, AboutActivity.class.getSimpleName() + ": loc row clicked event");

			try {
				try {
					theToast.cancel();
				} catch (Throwable ignore) {}

				theToast = Toast.makeText(appContextRef, getString(R.string.openingBrowser), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.loc.gov/"));
				startActivity(intent);
			} catch (Exception e) {
				if (LOGGING_ERROR_LEVEL_ENABLED) Log.e(TAG, AboutActivity.class.getSimpleName() + ": Unable to open loc website, exception: ", e);
			}
		}
	};

	/**
	 * Sets up the whole screen once. It assigns the reference fields before any listener can fire,
	 * then fills the rows section by section: features, created-by, then powered-by. It registers
	 * the gesture listener last.
	 */
	@SuppressLint("StringFormatInvalid")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate must run before setContentView and before any findViewById call below.
		super.onCreate(savedInstanceState);

		//Set layout for activity
		setContentView(R.layout.about_activity);

		//Set the title for this activity
		setTitle(this.getString(R.string.activityTitle) + " " + this.getString(R.string.aboutActivityTitle));

		// Get the application context
		appContextRef = this.getApplicationContext();

		// Get the activity
		activityRef = this;

		// Save a reference to the application
		appRef = this.getApplication();

		// Get the application context
		appContextRef = this.getApplicationContext();

		// Get the activity
		activityRef = this;

		// Save a reference to the application
		appRef = this.getApplication();

		//App Features
		// Get the App features layout
		View viewRef = findViewById(R.id.helpInfo);

		//Help row
		View helpRowRef = viewRef.findViewById(R.id.helpRow);
		// Each row is looked up inside its section view, so the same child id could exist in two
		// sections without clashing.
		TextView helpRowTextRef = (TextView) helpRowRef.findViewById(R.id.helpText);
		// The help row only shows text and has no click listener; its content is built with italic
		// phrases by createHelpText.
		helpRowTextRef.setText(createHelpText(helpRowRef, helpRowTextRef));

		//MyTips row
		View myTipsRowRef = viewRef.findViewById(R.id.myTipsRow);
		TextView myTipsRowTextRef = (TextView) myTipsRowRef.findViewById(R.id.myTipsText);
		String myTipsStartText = getString(R.string.myTipsText);
		SpannableString myTipsText = new SpannableString(myTipsStartText);
		myTipsRowTextRef.setText(myTipsText);
		myTipsRowRef.setOnClickListener(myTipsOnClickListener);

		//Rate this app row
		View rateRowRef = viewRef.findViewById(R.id.rateRow);
		TextView rateRowTextRef = (TextView) rateRowRef.findViewById(R.id.rateText);
		String rateText = getString(R.string.rateText);
		SpannableString rateTextTextWithHyperlink = new SpannableString(rateText);
		rateRowTextRef.setText(rateTextTextWithHyperlink);
		rateRowRef.setOnClickListener(rateOnClickListener);
		// MSTApplication decides whether a market app is present; if none is, rating could not
		// open anything, so the row is removed.
		MSTApplication mstApplication = (MSTApplication)getApplication();
		if (!mstApplication.isGoogleMarketOrPlayInstalled()) {
			//Don't show rate row if Google Play or Google Market is not installed
			rateRowRef.setVisibility(View.GONE);

			//Hide the separator of the rate row
			ImageView separatorRef = (ImageView)viewRef.findViewById(R.id.helpRateSeparator);
			// The separator is removed with the row so the list shows no stray divider line.
			// View.GONE also removes the space the view would take up.
			separatorRef.setVisibility(View.GONE);
		}

		//Share App row
		final View shareRowRef = viewRef.findViewById(R.id.shareRow);
		TextView shareRowTextRef = (TextView) shareRowRef.findViewById(R.id.shareText);
		String shareAppText = getString(R.string.shareAppText);
		SpannableString shareAppTextSpannable = new SpannableString(shareAppText);
		shareRowTextRef.setText(shareAppTextSpannable);
		// The share row is shown even when no market app is installed, because it shares an https
		// link.
		shareRowRef.setOnClickListener(shareOnClickListener);      

		//Feedback row
		View feedbackRowRef = viewRef.findViewById(R.id.feedbackRow);
		TextView feedbackRowTextRef = (TextView) feedbackRowRef.findViewById(R.id.feedbackText);
		String feedBackStartText = getString(R.string.feedbackText);
		SpannableString feedbackText = new SpannableString(feedBackStartText);
		feedbackRowTextRef.setText(feedbackText);
		feedbackRowRef.setOnClickListener(feedbackOnClickListener);

		//Dimensions row
		View dimensionsRowRef = viewRef.findViewById(R.id.dimensionsRow);
		TextView dimensionsRowTextRef = (TextView) dimensionsRowRef.findViewById(R.id.dimensionsText);
		// Returns a label for the widest smallest-width layout bucket the device's resources
		// report; see getMinimalLayoutText.
		String closestMinimalLayoutText = getMinimalLayoutText();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		Display display = getWindowManager().getDefaultDisplay();
		// getMetrics fills displayMetrics in place, so it must run before densityDpi is read for
		// the format below.
		display.getMetrics(displayMetrics);

		Point pointRef = MSTApplication.getDisplaySize(display);

		// Both pixel sizes come from MSTApplication.getDisplaySize and are converted to dp by
		// Utils for the same display.
		float deviceCalculatedWidthDP = Utils.convertPixelsToDp(pointRef.x, this);
		float deviceCalculatedHeightDP = Utils.convertPixelsToDp(pointRef.y, this);
		String rotation = getRotation(display);

		// The argument order must match the placeholders in R.string.dimensionsText: layout label,
		// dpi, width in px and dp, height in px and dp, then rotation. Reordering either side
		// shows wrong values.
		String dimensionsText = getString(R.string.dimensionsText, closestMinimalLayoutText, 
				displayMetrics.densityDpi, pointRef.x, deviceCalculatedWidthDP, pointRef.y, deviceCalculatedHeightDP, rotation);
		dimensionsRowTextRef.setText(new SpannableString(dimensionsText));

		//Version row
		View versionRowRef = viewRef.findViewById(R.id.versionRow);
		TextView version100RowTextRef = (TextView) versionRowRef.findViewById(R.id.version100Text);
		// The version number comes from MSTApplication at run time, so this line tracks the
		// installed build without editing the text here.
		String version100Text = getString(R.string.versionText) + " " + ((MSTApplication)getApplication()).getVersionNr();
		version100RowTextRef.setText(version100Text);

		//Version 100 Fix 01
		TextView version100Fix01TextRef = (TextView) versionRowRef.findViewById(R.id.version100Fix01);
		// Release notes are hard-coded newest first. Each entry is followed by a newline except
		// the last, so the text ends without a blank line.
		SpannableStringBuilder version100Fix01Text = new SpannableStringBuilder();
		version100Fix01Text.append("2.0.11 - updated icon");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("2.0.10 - updated to targetSdk 26");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("2.0.9 - added 4 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("2.0.8 - added 6 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("2.0.7 - added current tip nr to categories");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("2.0.6 - added 6 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("2.0.5 - new app icon!");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("2.0.4 - added 7 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("2.0.3 - added 8 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("2.0.2 - upgraded ads, added 10 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("2.0.1 - fixed bug, added 7 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("2.0.0 - total new redesign");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.2.8 - fixed ids");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.2.7 - added 5 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.2.6 - added 8 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.2.5 - added 8 new tips, fixed typos");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.2.4 - added 8 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.2.3 - added 12 new tips");
		version100Fix01Text.append("\n");	
		version100Fix01Text.append("1.2.2 - added 7 new tips");
		version100Fix01Text.append("\n");	
		version100Fix01Text.append("1.2.1 - added 7 new tips");
		version100Fix01Text.append("\n");	
		version100Fix01Text.append("1.2.0 - added 10 new tips");
		version100Fix01Text.append("\n");	
		version100Fix01Text.append("1.1.9 - PB update");
		version100Fix01Text.append("\n");	
		version100Fix01Text.append("1.1.8 - fixed typo");
		version100Fix01Text.append("\n");	
		version100Fix01Text.append("1.1.7 - added 9 new tips");
		version100Fix01Text.append("\n");	
		version100Fix01Text.append("1.1.6 - added 6 new tips");
		version100Fix01Text.append("\n");	
		version100Fix01Text.append("1.1.5 - added 6 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.1.4 - added 8 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.1.3 - added 6 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.1.2 - added 7 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.1.1 - added 7 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.1.0 - added 6 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.0.9 - added 7 new tips, fixed bug");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.0.8 - added 8 new tips, fixed typo");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.0.7 - added go to tip option");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.0.6 - added 6 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.0.5 - added 10 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.0.4 - added 11 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.0.3 - added 16 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.0.2 - added 13 new tips");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.0.1 - submit your own tip");
		version100Fix01Text.append("\n");
		version100Fix01Text.append("1.0.0 - first release");
		// A new release means prepending an entry and its "\n" at the top of this sequence.
		version100Fix01TextRef.setText(version100Fix01Text);

		//MST on twitter
		View mstOnTwitterRowRef = viewRef.findViewById(R.id.appWebsiteRow);
		// This row's views use the appWebsite ids, although the listener attached to them opens
		// the Twitter address.
		TextView mstOnTwitterTitleTextViewRef = (TextView) mstOnTwitterRowRef.findViewById(R.id.appWebsiteTitle);
		String mstOnTwitterText = getString(R.string.mstOnTwitterText);
		SpannableString mstOnTwitterTextWithHyperlink = new SpannableString(mstOnTwitterText);
		mstOnTwitterTitleTextViewRef.setText(mstOnTwitterTextWithHyperlink);
		mstOnTwitterRowRef.setOnClickListener(mstOnTwitterOnClickListener);

		//MST on facebook
		View mstOnFacebookRowRef = viewRef.findViewById(R.id.mstOnFacebookRow);
		TextView mstOnFacebookTitleTextViewRef = (TextView) mstOnFacebookRowRef.findViewById(R.id.mstOnFacebookText);
		String mstOnFacebookText = getString(R.string.mstOnFacebookText);
		SpannableString mstOnFacebookTextWithHyperlink = new SpannableString(mstOnFacebookText);
		mstOnFacebookTitleTextViewRef.setText(mstOnFacebookTextWithHyperlink);
		mstOnFacebookRowRef.setOnClickListener(mstOnFacebookOnClickListener);

		//Created by info
		viewRef = findViewById(R.id.createdByInfo);

		//Creator
		final View dedicadoRowRef = viewRef.findViewById(R.id.dedicadoRow);
		TextView dedicadoTitleTextViewRef = (TextView) dedicadoRowRef.findViewById(R.id.dedicadoTitle);
		final String dedicadoText = getString(R.string.appCreator);
		SpannableString italicDedicado = new SpannableString(dedicadoText);
		dedicadoTitleTextViewRef.setText(italicDedicado);
		dedicadoRowRef.setOnClickListener(dedicadoOnClickListener);

		//Disclaimer
		final View disclaimerRowRef = viewRef.findViewById(R.id.disclaimerRow);
		TextView disclaimerTitleTextViewRef = (TextView) disclaimerRowRef.findViewById(R.id.disclaimerText);
		final String disclaimerText = getString(R.string.eula_title);
		SpannableString disclaimerTextSpan = new SpannableString(disclaimerText);
		disclaimerTitleTextViewRef.setText(disclaimerTextSpan);
		disclaimerRowRef.setOnClickListener(disclaimerOnClickListener);

		//Other apps
		final View otherAppsRowRef = viewRef.findViewById(R.id.otherAppsRow);
		TextView otherAppsTitleTextViewRef = (TextView) otherAppsRowRef.findViewById(R.id.otherAppsText);
		// Only this label is built in code: a fixed English prefix plus the creator string, so it
		// is not translated with the other resource strings.
		final String otherAppsText = "Other apps by " + getString(R.string.appCreator);
		SpannableString otherAppsTextSpan = new SpannableString(otherAppsText);
		otherAppsTitleTextViewRef.setText(otherAppsTextSpan);
		otherAppsRowRef.setOnClickListener(otherAppsOnClickListener);
		// When the flag is set, the row and its separator are removed the same way as the rate
		// row. The listener is still attached, but a GONE view cannot be tapped.
		if (BLACKBERRY_PLAYBOOK_CODE_ONLY_ENABLED) {
			//Don't show this row on the Blackberry PlayBook
			otherAppsRowRef.setVisibility(View.GONE);

			//Hide the separator of the other apps row
			ImageView separatorRef = (ImageView)viewRef.findViewById(R.id.disclaimerOtherAppsSeparator);
			separatorRef.setVisibility(View.GONE);
		}

		//PoweredBy info
		viewRef = findViewById(R.id.poweredByInfo);

		//Analytics
		View analyticsRowRef = viewRef.findViewById(R.id.analyticsRow);
		// The viewRef variable now points at the powered-by section, so these lookups search only
		// inside it.
		TextView analyticsTitleTextViewRef = (TextView) analyticsRowRef.findViewById(R.id.analyticsTitle);
		String analyticsText = getString(R.string.analyticsPoweredByText);
		SpannableString analyticsTextWithHyperlink = new SpannableString(analyticsText);
		analyticsTitleTextViewRef.setText(analyticsTextWithHyperlink);
		analyticsRowRef.setOnClickListener(analyticsOnClickListener);

		//Flickr
		final View flickrRowRef = viewRef.findViewById(R.id.flickrRow);
		TextView flickrTitleTextViewRef = (TextView) flickrRowRef.findViewById(R.id.flickrTitle);
		final String flickrText = getString(R.string.flickrPoweredByText);
		SpannableString flickrTextSpan = new SpannableString(flickrText);
		flickrTitleTextViewRef.setText(flickrTextSpan);
		flickrRowRef.setOnClickListener(flickrOnClickListener);

		//Wikimedia commons
		final View wikiMediaCommonsRowRef = viewRef.findViewById(R.id.wikiMediaCommonsRow);
		TextView wikiMediaCommonsTitleTextViewRef = (TextView) wikiMediaCommonsRowRef.findViewById(R.id.wikiMediaCommonsTitle);
		final String wikiMediaCommonsText = getString(R.string.wikiMediaCommonsPoweredByText);
		SpannableString wikiMediaCommonsTextSpan = new SpannableString(wikiMediaCommonsText);
		wikiMediaCommonsTitleTextViewRef.setText(wikiMediaCommonsTextSpan);
		wikiMediaCommonsRowRef.setOnClickListener(wikiMediaCommonsOnClickListener);

		//LOC
		final View locRowRef = viewRef.findViewById(R.id.locRow);
		TextView locTitleTextViewRef = (TextView) locRowRef.findViewById(R.id.locTitle);
		final String locText = getString(R.string.locPoweredByText);
		SpannableString locTextSpan = new SpannableString(locText);
		locTitleTextViewRef.setText(locTextSpan);
		locRowRef.setOnClickListener(locOnClickListener);

		GestureOverlayView gestures = (GestureOverlayView) findViewById(R.id.gestures);
		// The overlay calls onGesturePerformed for each finished stroke, and that method reads
		// appRef, which is assigned earlier in this method.
		gestures.addOnGesturePerformedListener(AboutActivity.this);
	}

	/**
	 * Turns the display's rotation constant into a readable label for the dimensions row. For
	 * example, a phone turned to landscape often reports Surface.ROTATION_90 and gives
	 * "Rotation_90".
	 */
	private String getRotation(Display d) {
		int rotation = d.getRotation();
		switch (rotation) {
		case Surface.ROTATION_0:
			return "Rotation_0";
		case Surface.ROTATION_90:
			return "Rotation_90";
		case Surface.ROTATION_180:
			return "Rotation_180";
		case Surface.ROTATION_270:
			return "Rotation_270";
		default:
			// Any value outside the four Surface constants falls here instead of throwing.
			return "unknown rotation";
		}
	}

	/**
	 * Only forwards to the superclass; nothing on this screen needs refreshing when it comes back
	 * to the front.
	 */
	@Override
	public void onResume() {
		//When the activity resumes, call the super
		super.onResume();
	}

	/**
	 * Builds the help paragraph from resource strings. Paragraphs are separated by blank lines,
	 * and the middle phrase of each row description is set in italics. The View and TextView
	 * parameters are not read; only resources are used.
	 */
	private CharSequence createHelpText(View helpRowRef, TextView helpRowTextRef) {
		SpannableStringBuilder helpText = new SpannableStringBuilder();
		String helpStart = getString(R.string.helpText0);
		String helpStart1 = getString(R.string.helpText1);
		String helpStart2 = getString(R.string.helpText2);
		String myTipsStartText = getString(R.string.helpText6);
		String myTipsText = getString(R.string.helpText7);
		String myTipsEndText = getString(R.string.helpText8);
		String rateStartText = getString(R.string.helpText9);
		String rateText = getString(R.string.helpText10);
		String rateEndText = getString(R.string.helpText11);
		String shareStartText = getString(R.string.helpText12);
		String shareText = getString(R.string.helpText13);
		String shareEndText = getString(R.string.helpText14);
		String feedbackStartText = getString(R.string.helpText15);
		String feedbackText = getString(R.string.helpText16);

		SpannableString myTestBoldText = new SpannableString(myTipsText);
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps the italic style to exactly these characters. Text added
		// before or after the phrase stays upright.
		myTestBoldText.setSpan(new StyleSpan(Typeface.ITALIC), 0, myTestBoldText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		SpannableString rateBoldText = new SpannableString(rateText);
		rateBoldText.setSpan(new StyleSpan(Typeface.ITALIC), 0, rateBoldText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		SpannableString shareBoldText = new SpannableString(shareText);
		shareBoldText.setSpan(new StyleSpan(Typeface.ITALIC), 0, shareBoldText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		SpannableString feedbackBoldText = new SpannableString(feedbackText);
		feedbackBoldText.setSpan(new StyleSpan(Typeface.ITALIC), 0, feedbackBoldText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Appending a SpannableString to a SpannableStringBuilder copies its spans too, so the
		// italic phrases keep their style in the joined text.
		helpText.append(helpStart);
		helpText.append(" ");
		helpText.append(helpStart1);
		helpText.append("\n");
		// Two newlines end each paragraph, leaving one empty line between paragraphs on screen.
		helpText.append("\n");
		helpText.append(helpStart2);
		helpText.append("\n");
		helpText.append("\n");
		helpText.append(myTipsStartText);
		helpText.append(" ");
		// Each row sentence is built as start text, space, italic phrase, space, end text.
		helpText.append(myTestBoldText);
		helpText.append(" ");
		helpText.append(myTipsEndText);
		helpText.append("\n");
		helpText.append("\n");
		helpText.append(rateStartText);
		helpText.append(" ");
		helpText.append(rateBoldText);
		helpText.append(" ");
		helpText.append(rateEndText);
		helpText.append("\n");
		helpText.append("\n");
		helpText.append(shareStartText);
		helpText.append(" ");
		helpText.append(shareBoldText);
		helpText.append(" ");
		helpText.append(shareEndText);
		helpText.append("\n");
		helpText.append("\n");
		helpText.append(feedbackStartText);
		helpText.append(" ");
		// The feedback sentence has no end text and no trailing newlines, so the help text ends on
		// the italic phrase.
		helpText.append(feedbackBoldText);

		return helpText;
	}

	/**
	 * Only forwards to the superclass; all setup runs in onCreate.
	 */
	@Override
	public void onStart() {
		//Call the super
		super.onStart();
	}

	/**
	 * Builds the pre-filled body for the tips email: a greeting, then two prompt lines the user
	 * completes. Each prompt ends with a newline so the user can type right after it.
	 */
	private SpannableStringBuilder constructTipUsEmail() {
		SpannableStringBuilder emailText = new SpannableStringBuilder();

		emailText.append("Hello Money Saving Tips,");
		emailText.append("\n");
		emailText.append("\n");
		emailText.append("Below you can find my money saving tip.");
		emailText.append("\n");
		emailText.append("\n");
		emailText.append("My tip: ");
		emailText.append("\n");
		emailText.append("My own name (optional, to show with tip): ");
		emailText.append("\n");

		return emailText;
	}

	/**
	 * The toast is cancelled when the screen is hidden, so a message about this screen does not
	 * stay visible over the next one.
	 */
	@Override
	public void onStop() {
		//Call the super
		super.onStop();

		// The null check is needed because no toast exists until a row has shown one.
		if (theToast != null) theToast.cancel();
	}

	/**
	 * Cancels any pending toast and clears the stored references. Listeners and the gesture
	 * handler read these fields, so none of them may run after this.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		//Cancel the toast if not null
		if (theToast != null) theToast.cancel();

		//Dispose of the references
		activityRef = null;
		appContextRef = null;
		appRef = null;
	}

	/**
	 * Checks a finished stroke against the application's gesture library. Only the top prediction,
	 * and only when its score is above 2.2, can toggle the shared logging flags. Weaker or unknown
	 * strokes do nothing.
	 */
	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
		if (LOGGING_DEBUG_LEVEL_ENABLED) Log.d(TAG, AboutActivity.class.getSimpleName() + ": onGesturePerformed(): entering");

		//Handle the gesture if possible
		GestureLibrary gestureLibray = ((MSTApplication)appRef).getGestureLibrary();
		// The library comes from MSTApplication and may be null; gestures are then ignored.
		if (gestureLibray != null) {
			// recognize returns predictions ordered best first, so index 0 is the closest match.
			ArrayList<Prediction> predictions = gestureLibray.recognize(gesture);

			if (predictions.size() > 0) {
				// A stroke that matches nothing well has a low score. Example: a top score of 1.8
				// does nothing, while 3.0 goes on to the name check.
				if (predictions.get(0).score > 2.2) {
					String action = predictions.get(0).name;

					if (LOGGING_DEBUG_LEVEL_ENABLED) Log.d(TAG, AboutActivity.class.getSimpleName() + ": onGesturePerformed(): name = " + action + ", score = " + predictions.get(0).score);

					if ("test1".equals(action)) {
						// Acts only when debug logging is off, so repeating the gesture does not
						// show the toast again.
						if (!LOGGING_DEBUG_LEVEL_ENABLED) {
							Toast.makeText(this, "Mary had a little lamb.", Toast.LENGTH_SHORT).show();

							// These are static fields of MSTApplication, so the change affects
							// logging across the whole app until the process ends or the opposite
							// gesture is drawn. Info logging follows the debug flag, and error and
							// warn logging are both turned on.
							LOGGING_DEBUG_LEVEL_ENABLED = true;
							LOGGING_INFO_LEVEL_ENABLED = LOGGING_DEBUG_LEVEL_ENABLED;
							LOGGING_ERROR_LEVEL_ENABLED = true;
							LOGGING_WARN_LEVEL_ENABLED = true;
						}
					} else if ("test2".equals(action)) {
						// Acts only while debug logging is on. It turns debug and info logging off
						// but leaves error and warn logging on.
						if (LOGGING_DEBUG_LEVEL_ENABLED) {
							Toast.makeText(this, "The wolf ate it.", Toast.LENGTH_SHORT).show();

							LOGGING_DEBUG_LEVEL_ENABLED = false;
							LOGGING_INFO_LEVEL_ENABLED = LOGGING_DEBUG_LEVEL_ENABLED;
							LOGGING_ERROR_LEVEL_ENABLED = true;
							LOGGING_WARN_LEVEL_ENABLED = true;
						}
					} else {
						// This message is only written when debug logging is on, so it is silent
						// in normal use.
						if (LOGGING_DEBUG_LEVEL_ENABLED) Log.d(TAG, AboutActivity.class.getSimpleName() + ": onGesturePerformed(): gesture not recognised.");
					}
				}
			}
		}
	}

	/**
	 * Reports the largest smallest-width bucket the device qualifies for by reading four boolean
	 * resources. Android resolves these for the current configuration, and the first one that is
	 * true wins.
	 */
	private String getMinimalLayoutText() {

		Resources appResources = getResources();

		//Check layout first for layout-sw720-land
		boolean isResourceBooleanDefined = appResources.getBoolean(R.bool.is_at_least_720dp_land);	
		// Checks run from widest to narrowest, so a device that is both at least 720dp and at
		// least 600dp reports the 720 label. Example: a device where only is_at_least_600dp_port
		// is true skips the first three checks and returns "at least layout-sw600-port".
		if (isResourceBooleanDefined) {		
			return "at least layout-sw720-land";
		}

		//Check layout for layout-sw720-port
		isResourceBooleanDefined = appResources.getBoolean(R.bool.is_at_least_720dp_port);	
		if (isResourceBooleanDefined) {		
			return "at least layout-sw720-port";
		}

		//Check layout for layout-sw600-land
		isResourceBooleanDefined = appResources.getBoolean(R.bool.is_at_least_600dp_land);	
		if (isResourceBooleanDefined) {		
			return "at least layout-sw600-land";
		}

		//Check layout for layout-sw600-port
		isResourceBooleanDefined = appResources.getBoolean(R.bool.is_at_least_600dp_port);	
		if (isResourceBooleanDefined) {		
			return "at least layout-sw600-port";
		}
	
		// Reached when all four booleans are false, meaning none of the checked buckets apply.
		return "less than layout-sw600-port and land";
	}
}
