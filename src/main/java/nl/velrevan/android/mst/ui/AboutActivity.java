/*
 * Builds an information screen of rows: help text, tips, rating, sharing, feedback, log sending,
 * version history and credits. Each tappable row is wired to a click listener that sends an Intent
 * to a mail client, the market app, a chooser, a browser or a log collecting app. onCreate fills
 * every row once from string resources and MSTApplication flags, and all later behaviour runs in
 * the listeners. The listeners share one Toast field: each cancels the current toast first and may
 * store a new one, and onStop and onDestroy cancel whatever remains. A gesture overlay lets
 * recognised gestures switch the app-wide static logging flags on or off.
 */
package nl.velrevan.android.mst.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.gesture.Gesture;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import nl.velrevan.android.mst.Eula;
import nl.velrevan.android.mst.MSTApplication;
import nl.velrevan.android.mst.R;

/**
 * Shows the help, about, created by, powered by and credits information.
 */
public class AboutActivity extends Activity implements GestureOverlayView.OnGesturePerformedListener {

	/**
	 * Package name of the external log collector, used only to build the market search URI when no
	 * activity answers ACTION_SEND_LOG.
	 */
	private static final String LOG_COLLECTOR_PACKAGE_NAME = "com.xtralogic.android.logcollector";
	/**
	 * Intent action the log collector answers; emailLogsOnClickListener queries the PackageManager
	 * with it to learn whether the app is installed, then launches that same intent.
	 */
	private static final String ACTION_SEND_LOG = "com.xtralogic.logcollector.intent.action.SEND_LOG";
	/**
	 * Extra keys read by the log collector; emailLogsOnClickListener fills the send action, data
	 * URI, additional info, format and filter specs before starting it.
	 */
	private static final String EXTRA_BUFFER = "com.xtralogic.logcollector.intent.extra.BUFFER";
	private static final String EXTRA_FILTER_SPECS = "com.xtralogic.logcollector.intent.extra.FILTER_SPECS";
	private static final String EXTRA_FORMAT = "com.xtralogic.logcollector.intent.extra.FORMAT";
	private static final String EXTRA_SHOW_UI = "com.xtralogic.logcollector.intent.extra.SHOW_UI";
	private static final String EXTRA_SEND_INTENT_ACTION = "com.xtralogic.logcollector.intent.extra.SEND_INTENT_ACTION";
	private static final String EXTRA_DATA = "com.xtralogic.logcollector.intent.extra.DATA";
	private static final String EXTRA_ADDITIONAL_INFO = "com.xtralogic.logcollector.intent.extra.ADDITIONAL_INFO";
    
    private static final String THIS_PAGE_GOOGLE_ANALYTICS_PAGE_URL = "/AboutActivity";
    /**
     * Application context used to build toasts and to read getPackageName for the market and share
     * links; cleared in onDestroy.
     */
    private Context appContextRef = null;
    /**
     * This activity, kept so nested dialog listeners and Eula.show can reach it; cleared in
     * onDestroy.
     */
    private Activity activityRef = null;
    /**
     * Holds the last toast shown by any listener, so a new tap replaces the previous message
     * rather than queueing behind it. It is null until the first toast is made, which is why
     * listeners call cancel inside a try that swallows the NullPointerException, and why onStop
     * and onDestroy check for null first.
     */
    private Toast theToast = null;
	/**
	 * Application instance, cast to MSTApplication in onGesturePerformed to fetch the gesture
	 * library.
	 */
	private Application appRef = null;

	/**
	 * Header button that closes this screen.
	 */
	private ImageButton buttonHome;
	
	@Override
	protected void onCreate(Bundle savedInstance) {
		// The base Activity must be initialised before setContentView and findViewById are used
		// below.
		super.onCreate(savedInstance);
		
	    appContextRef = getApplicationContext(); 
	    activityRef = this;
	    appRef = this.getApplication();

        // Inflates the layout; every findViewById call below depends on it, so it must come before
        // them.
        setContentView(R.layout.about_activity);
        
        ((TextView) findViewById(R.id.title_text)).setText(getString(R.string.actionbar_app_name));
    		
        appContextRef = getApplicationContext(); 
        activityRef = this;
        appRef = this.getApplication();
        
	    buttonHome = (ImageButton) findViewById(R.id.buttonHome);

	    // Tapping home hides any pending toast and finishes, returning to whichever activity is
	    // below this one in the back stack.
	    buttonHome.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View view) {
				if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
					Log.d("MST", AboutActivity.class.getSimpleName() + ": " + "About selected");
				//cancel toast
				try {
					// theToast may still be null here; the empty catch lets the tap go on to
					// finish anyway.
					theToast.cancel();
				} catch (Throwable t) {}

				finish();			

			}
		});

		//help row
		View helpView = findViewById(R.id.helpInfo);
		// Each row is looked up inside its section view (helpInfo here), so the search covers only
		// that section's subtree.
		View helpRow = helpView.findViewById(R.id.helpRow);
		TextView helpText = (TextView) helpRow.findViewById(R.id.helpText);
		// The help body carries italic spans, so it is set as the CharSequence built by
		// createHelpText rather than as a plain string.
		helpText.setText(createHelpText(helpRow, helpText));

		//myTips row
		View myTipsRow = helpView.findViewById(R.id.myTipsRow);
		TextView tipText = (TextView) myTipsRow.findViewById(R.id.myTipsText);
		SpannableString myTipsTextSpannable = new SpannableString(getString(R.string.myTipsText));
		tipText.setText(myTipsTextSpannable);
		// The listener sits on the whole row, so a tap anywhere in the row, not only on its text,
		// triggers it.
		myTipsRow.setOnClickListener(myTipsOnClickListener);
		
		//rate row
		View rateRow = helpView.findViewById(R.id.rateRow);
		TextView rateText = (TextView) rateRow.findViewById(R.id.rateText);
		SpannableString rateTextSpannable = new SpannableString(getString(R.string.rateText));
		rateText.setText(rateTextSpannable);
		rateRow.setOnClickListener(rateOnClickListener);
		
		//hide the rate row if the google market is not installed
		if ((!((MSTApplication)getApplication()).isGoogleMarketOrPlayInstalled())) {
			rateRow.setVisibility(View.GONE); //GONE rather than INVISIBLE
			ImageView rateSeparator = (ImageView) helpView.findViewById(R.id.helpRateSeparator);
			rateSeparator.setVisibility(View.GONE); //GONE rather than INVISIBLE
		}

		//share row
		View shareRow = helpView.findViewById(R.id.shareRow);
		TextView shareText = (TextView) shareRow.findViewById(R.id.shareText);
		SpannableString shareTextSpannable = new SpannableString(getString(R.string.shareText));
		shareText.setText(shareTextSpannable);
		shareRow.setOnClickListener(shareOnClickListener);
		
		//feedback row
		View feedbackRow = helpView.findViewById(R.id.feedbackRow);
		TextView feedbackText = (TextView) feedbackRow.findViewById(R.id.feedbackText);
		SpannableString feedbackTextSpannable = new SpannableString(getString(R.string.feedbackText));
		feedbackText.setText(feedbackTextSpannable);
		feedbackRow.setOnClickListener(feedbackOnClickListener);
		
		//send logs row - hidden on the playbook
		View emailLogsRow = helpView.findViewById(R.id.emailLogsRow);
	    TextView emailLogsText = (TextView) emailLogsRow.findViewById(R.id.emailLogsText);
	    SpannableString emailLogsTextSpannable = new SpannableString(getString(R.string.emailLogsText));
	    emailLogsText.setText(emailLogsTextSpannable);
	    emailLogsRow.setOnClickListener(emailLogsOnClickListener);
	    // When MSTApplication.BLACKBERRY_PLAYBOOK_CODE_ONLY_ENABLED is set, the log row and the
	    // separator before it are removed. The listener stays attached, but a GONE view receives
	    // no taps.
	    if (MSTApplication.BLACKBERRY_PLAYBOOK_CODE_ONLY_ENABLED) {
	    	emailLogsRow.setVisibility(View.GONE);
			ImageView separatorRow = (ImageView) helpView.findViewById(R.id.feedbackEmailLogsSeparator);
			separatorRow.setVisibility(View.GONE); //GONE rather than INVISIBLE
	    }
	    
		//version row
		View versionRow = helpView.findViewById(R.id.versionRow);
		TextView versionText = (TextView) versionRow.findViewById(R.id.version100Text);
		// Label, one space, then the version number reported by MSTApplication.
		versionText.setText(getString(R.string.versionText) + " " + ((MSTApplication)getApplication()).getVersionNr());
		TextView versionFix = (TextView) versionRow.findViewById(R.id.version100Fix01);
		// Release notes are hard coded, newest first. Each entry is followed by a newline except
		// the last, so the text ends without a blank line. A new release goes at the top with its
		// own newline append; three entries A, B, C yield "A\nB\nC".
		SpannableStringBuilder versionMessage = new SpannableStringBuilder();
		String fix27 = "1.2.6 - added 8 new tips";
		versionMessage.append(fix27);
		versionMessage.append("\n");
		String fix26 = "1.2.5 - added 8 new tips, fixed typos";
		versionMessage.append(fix26);
		versionMessage.append("\n");
		String fix25 = "1.2.4 - added 8 new tips";
		versionMessage.append(fix25);
		versionMessage.append("\n");
		String fix24 = "1.2.3 - added 12 new tips";
		versionMessage.append(fix24);
		versionMessage.append("\n");
		String fix23 = "1.2.2 - added 7 new tips";
		versionMessage.append(fix23);
		versionMessage.append("\n");
		String fix22 = "1.2.1 - added 7 new tips";
		versionMessage.append(fix22);
		versionMessage.append("\n");
		String fix21 = "1.2.0 - added 10 new tips";
		versionMessage.append(fix21);
		versionMessage.append("\n");
		String fix20 = "1.1.9 - PB update";
		versionMessage.append(fix20);
		versionMessage.append("\n");
		String fix19 = "1.1.8 - fixed typo";
		versionMessage.append(fix19);
		versionMessage.append("\n");
		String fix18 = "1.1.7 - added 9 new tips";
		versionMessage.append(fix18);
		versionMessage.append("\n");
		String fix17 = "1.1.6 - added 6 new tips";
		versionMessage.append(fix17);
		versionMessage.append("\n");
		String fix16 = "1.1.5 - added 6 new tips";
		versionMessage.append(fix16);
		versionMessage.append("\n");
		String fix15 = "1.1.4 - added 8 new tips";
		versionMessage.append(fix15);
		versionMessage.append("\n");
		String fix14 = "1.1.3 - added 6 new tips";
		versionMessage.append(fix14);
		versionMessage.append("\n");
		String fix13 = "1.1.2 - added 7 new tips";
		versionMessage.append(fix13);
		versionMessage.append("\n");
		String fix12 = "1.1.1 - added 7 new tips";
		versionMessage.append(fix12);
		versionMessage.append("\n");
		String fix11 = "1.1.0 - added 6 new tips";
		versionMessage.append(fix11);
		versionMessage.append("\n");
		String fix10 = "1.0.9 - added 7 new tips, fixed bug";
		versionMessage.append(fix10);
		versionMessage.append("\n");
		String fix09 = "1.0.8 - added 8 new tips, fixed typo";
		versionMessage.append(fix09);
		versionMessage.append("\n");
		String fix08 = "1.0.7 - added go to tip option";
		versionMessage.append(fix08);
		versionMessage.append("\n");
		String fix07 = "1.0.6 - added 6 new tips";
		versionMessage.append(fix07);
		versionMessage.append("\n");
		String fix06 = "1.0.5 - added 10 new tips";
		versionMessage.append(fix06);
		versionMessage.append("\n");
		String fix05 = "1.0.4 - added 11 new tips";
		versionMessage.append(fix05);
		versionMessage.append("\n");
		String fix04 = "1.0.3 - added 16 new tips";
		versionMessage.append(fix04);
		versionMessage.append("\n");
		String fix03 = "1.0.2 - added 13 new tips";
		versionMessage.append(fix03);
		versionMessage.append("\n");
		String fix02 = "1.0.1 - submit your own tip";
		versionMessage.append(fix02);
		versionMessage.append("\n");
		String fix01 = "1.0.0 - first release";
		versionMessage.append(fix01);
		// SpannableStringBuilder is a CharSequence, so it is set directly with no conversion.
		versionFix.setText(versionMessage);		

		//app website row
		View appWebsiteRow = helpView.findViewById(R.id.appWebsiteRow);
		TextView appWebsiteTitleText = (TextView) appWebsiteRow.findViewById(R.id.appWebsiteTitle);
		// The title is a literal, not a resource, so unlike the other rows it does not vary with
		// the resource set.
		SpannableString appWebsiteTitleTextSpannable = new SpannableString("MST on Twitter");
		appWebsiteTitleText.setText(appWebsiteTitleTextSpannable);
		// The listener opens a fixed profile URL in the browser.
		appWebsiteRow.setOnClickListener(mstOnClickListener);
		
		
		//Second Rows
		View createdByView = findViewById(R.id.createdByInfo);
		
		//creator row
		View dedicadoRow = createdByView.findViewById(R.id.dedicadoRow);
		TextView dedicadoTitleText = (TextView) dedicadoRow.findViewById(R.id.dedicadoTitle);
		SpannableString dedicadoTitleTextSpannable = new SpannableString(getString(R.string.appCreator));
		dedicadoTitleText.setText(dedicadoTitleTextSpannable);
		// The creator row reuses the appCreator string and opens the creator's web page.
		dedicadoRow.setOnClickListener(dedicadoOnClickListener);
		
		
		//eula disclaimer row
		View disclaimerRow = createdByView.findViewById(R.id.disclaimerRow);
		TextView disclaimerTitleText = (TextView) disclaimerRow.findViewById(R.id.disclaimerText);
		SpannableString disclaimerTitleTextSpannable = new SpannableString(getString(R.string.eula_title));
		disclaimerTitleText.setText(disclaimerTitleTextSpannable);
		// The disclaimer row shows the EULA again through Eula.show.
		disclaimerRow.setOnClickListener(disclaimerOnClickListener);

		//other apps row
		View otherAppsRow = createdByView.findViewById(R.id.otherAppsRow);
		TextView otherAppsTitleText = (TextView) otherAppsRow.findViewById(R.id.otherAppsText);
		// Only the name part comes from resources; the "Other apps by " prefix is a literal.
		SpannableString otherAppsTitleTextSpannable = new SpannableString("Other apps by " + getString(R.string.appCreator));
		otherAppsTitleText.setText(otherAppsTitleTextSpannable);
		otherAppsRow.setOnClickListener(otherAppsOnClickListener);
		// Hidden under the same flag as the log row, together with its separator.
		if (MSTApplication.BLACKBERRY_PLAYBOOK_CODE_ONLY_ENABLED) {
			otherAppsRow.setVisibility(View.GONE);
			ImageView separatorRow = (ImageView) createdByView.findViewById(R.id.disclaimerOtherAppsSeparator);
			separatorRow.setVisibility(View.GONE); //GONE rather than INVISIBLE
		}
		
		//Third Rows
		View poweredByView = findViewById(R.id.poweredByInfo);
		
		//analytics row
		View analyticsRow = poweredByView.findViewById(R.id.analyticsRow);
		TextView analyticsTitleText = (TextView) analyticsRow.findViewById(R.id.analyticsTitle);
		SpannableString analyticsTitleTextSpannable = new SpannableString(getString(R.string.analyticsPoweredByText));
		analyticsTitleText.setText(analyticsTitleTextSpannable);
		// Opens the analytics provider's web page in a browser.
		analyticsRow.setOnClickListener(analyticsOnClickListener);

		//Fourth Rows
		View creditsView = findViewById(R.id.creditsInfo);
		
		//logCollector credit row
		View logCollectorRow = creditsView.findViewById(R.id.logCollectorRow);
		TextView logCollectorTitleText = (TextView) logCollectorRow.findViewById(R.id.logCollectorTitle);
		SpannableString logCollectorTitleTextSpannable = new SpannableString(getString(R.string.logCollectorText));
		logCollectorTitleText.setText(logCollectorTitleTextSpannable);
		logCollectorRow.setOnClickListener(logCollectorOnClickListener);

		// The credit row for the log collector is hidden under the same flag as the log sending
		// row, along with the separator that follows it.
		if (MSTApplication.BLACKBERRY_PLAYBOOK_CODE_ONLY_ENABLED) {
			logCollectorRow.setVisibility(View.GONE);
			ImageView separatorRow = (ImageView) creditsView.findViewById(R.id.logCollectorFamFamFamSeparator);
			separatorRow.setVisibility(View.GONE); //GONE rather than INVISIBLE
		}
		
		//famFamFam credit row
		View famFamFamRow = creditsView.findViewById(R.id.famFamFamRow);
		TextView famFamFamTitleText = (TextView) famFamFamRow.findViewById(R.id.famFamFamTitle);
		SpannableString famFamFamTitleTextSpannable = new SpannableString(getString(R.string.famFamFamText));
		famFamFamTitleText.setText(famFamFamTitleTextSpannable);
		famFamFamRow.setOnClickListener(famFamFamOnClickListener);

		//artFavor credit row
		View artFavorRow = creditsView.findViewById(R.id.artFavorRow);
		TextView artFavorTitleText = (TextView) artFavorRow.findViewById(R.id.artFavorTitle);
		SpannableString artFavorTitleTextSpannable = new SpannableString(getString(R.string.artFavorText));
		artFavorTitleText.setText(artFavorTitleTextSpannable);
		// Last credit row; like the other credit rows it opens its site in a browser.
		artFavorRow.setOnClickListener(artFavorOnClickListener);

		//gestures toggle debug logging
	    GestureOverlayView gestures = (GestureOverlayView) findViewById(R.id.gestures);
	    // The activity itself is the listener, so its onGesturePerformed receives every completed
	    // gesture on the overlay.
	    gestures.addOnGesturePerformedListener(this);
	    
		return;

	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
    private CharSequence createHelpText(View helpRow, TextView textViewInRow) {
        final SpannableStringBuilder helpBody = new SpannableStringBuilder();
		String line0 = getString(R.string.helpText0);
		String line1 = getString(R.string.helpText1);
		String line2 = getString(R.string.helpText2);
		String line3 = getString(R.string.helpText3);
		String line4 = getString(R.string.helpText4);
		String line5 = getString(R.string.helpText5);
		String line6 = getString(R.string.helpText6);
		String line7 = getString(R.string.helpText7);
		String line8 = getString(R.string.helpText8);
		String line9 = getString(R.string.helpText9);
		String line10 = getString(R.string.helpText10);
		String line11 = getString(R.string.helpText11);
		String line12 = getString(R.string.helpText12);
		String line13 = getString(R.string.helpText13);
        SpannableString line4Italic = new SpannableString(line4);
        // The span covers the whole copy from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // appended right after it in helpBody from taking on the italic style.
        line4Italic.setSpan(new StyleSpan(Typeface.ITALIC), 0, line4Italic.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString line7Italic = new SpannableString(line7);
        line7Italic.setSpan(new StyleSpan(Typeface.ITALIC), 0, line7Italic.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString line10Italic = new SpannableString(line10);
        line10Italic.setSpan(new StyleSpan(Typeface.ITALIC), 0, line10Italic.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString line13Italic = new SpannableString(line13);
        line13Italic.setSpan(new StyleSpan(Typeface.ITALIC), 0, line13Italic.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
        // Appending a Spanned copies its spans into the builder at the new offsets, so the italic
        // ranges survive in the returned text.
        helpBody.append(line0);
        helpBody.append(" ");
        helpBody.append(line1);
        // Two newlines in a row leave one empty line between blocks.
        helpBody.append("\n");
        helpBody.append("\n");
        helpBody.append(line2);
        helpBody.append("\n");
        helpBody.append(line3);
        helpBody.append(" ");
        helpBody.append(line4Italic);
        helpBody.append(" ");
        helpBody.append(line5);
        helpBody.append("\n");
        helpBody.append("\n");
        helpBody.append(line6);
        helpBody.append(" ");
        helpBody.append(line7Italic);
        helpBody.append(" ");
        helpBody.append(line8);
        helpBody.append("\n");
        helpBody.append("\n");
        helpBody.append(line9);
        helpBody.append(" ");
        helpBody.append(line10Italic);
        helpBody.append(" ");
        helpBody.append(line11);
        helpBody.append("\n");
        helpBody.append("\n");
        helpBody.append(line12);
        helpBody.append(" ");
        // The final italic line is not followed by a newline.
        helpBody.append(line13Italic);
        
        return helpBody;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
    /**
     * Template for the tip email body: a greeting and an intro, then two prompt lines, "My tip: "
     * and an optional name, each ending in a newline.
     */
    private SpannableStringBuilder constructTipUsEmail() {
        final SpannableStringBuilder emailBody = new SpannableStringBuilder();
		emailBody.append("Hello Money Saving Tips,");
		emailBody.append("\n");
		emailBody.append("\n");
        emailBody.append("Below you can find my money saving tip.");
        emailBody.append("\n");
        emailBody.append("\n");
		emailBody.append("My tip: ");
        emailBody.append("\n");
		emailBody.append("My own name (optional, to show with tip): ");
        emailBody.append("\n");
        
        return emailBody;
	}

	@Override
	public void onStop() {
       	// Stopping the activity, for instance when a row has opened another app, removes any toast
       	// still showing.
       	super.onStop();
        //cancel toast
		if (theToast != null) {
			theToast.cancel();
		}
	}
	
    @Override
    public void onDestroy() {
    	// Cancels the toast and drops the three stored references so they are not held after
    	// destruction.
    	super.onDestroy();
        //cancel toast
		if (theToast != null) {
	        theToast.cancel();
		}
        activityRef = null;
        appContextRef = null;
        appRef = null;
    }

	
	/**
	 * Opens a mail composer addressed to feedbackEmailAddress, with the tip template as its body.
	 * The subject resource is formatted with "app_name version" as its single argument; for app
	 * name A and version V, it receives "A V".
	 */
	private View.OnClickListener myTipsOnClickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
				Log.d("MST", AboutActivity.class.getSimpleName() + ": " + "myTips row clicked event");
			//cancel toast
			try {
				theToast.cancel();
			} catch (Throwable t) {}
			try {
				final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{getString(R.string.feedbackEmailAddress)});
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.myTipsEmailSubject,getString(R.string.app_name) +" "+((MSTApplication)getApplication()).getVersionNr()));
				// toString flattens the builder to plain text for EXTRA_TEXT.
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, constructTipUsEmail().toString());
				// The rfc822 MIME type asks for activities that handle email messages.
				emailIntent.setType("message/rfc822");
				// If no activity can handle the intent, startActivity throws
				// ActivityNotFoundException. The catch below logs it, and the user sees no toast
				// in that case.
				startActivity(emailIntent);
			} catch (Exception e) {
				if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED)
					Log.e("MST", AboutActivity.class.getSimpleName() + ": " + "Unable to create myTips email, exception: ", e);
			}		
		}
	};

	private View.OnClickListener rateOnClickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
				Log.d("MST", AboutActivity.class.getSimpleName() + ": " + "rate this app row clicked event");
			//cancel toast
			try {
				theToast.cancel();
			} catch (Throwable t) {}
			try {
				theToast = Toast.makeText(appContextRef, getString(R.string.openingGoogleMarket), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				// The toast is shown before startActivity, so it appears even if the launch then
				// fails.
				theToast.show();
				Uri googleMarketUri = Uri.parse("market://details?id=" + appContextRef.getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, googleMarketUri);
			    startActivity(goToMarket);
			} catch (Exception e) {
				if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED)
					Log.e("MST", AboutActivity.class.getSimpleName() + ": " + "Unable to start Google Play, probably not installed, exception: ", e);
				theToast = Toast.makeText(appContextRef, getString(R.string.openingGoogleMarketFailedForRating), Toast.LENGTH_LONG);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
			}		
		}
    };
		
	/**
	 * Shares a plain text store link through a chooser; for package p the text ends in
	 * details?id=p. createChooser always shows the picker, even when a default sharing app is set.
	 */
	private View.OnClickListener shareOnClickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
				Log.d("MST", AboutActivity.class.getSimpleName() + ": " + "share row clicked event");
			//cancel toast
			try {
				theToast.cancel();
			} catch (Throwable t) {}
			try {
				final Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this Money Saving Tips app on Google Play Store");
				shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + appContextRef.getPackageName());
				shareIntent.setType("text/plain");
				startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.shareAppViaChooserText)));
			} catch (Exception e) {
				if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED)
					Log.e("MST", AboutActivity.class.getSimpleName() + ": " + "Unable to create share app, exception: ", e);
			}
		}
    };
	
	/**
	 * Same mail composer as the tips row, but its body is built from a new builder with nothing
	 * appended. The subject also differs: the version is appended after feedbackEmailSubject is
	 * formatted, giving the formatted subject, a space, then the version.
	 */
	private View.OnClickListener feedbackOnClickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
				Log.d("MST", AboutActivity.class.getSimpleName() + ": " + "feedback row clicked event");
			//cancel toast
			try {
				theToast.cancel();
			} catch (Throwable t) {}
			try {
				final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{getString(R.string.feedbackEmailAddress)});
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,getString(R.string.feedbackEmailSubject,getString(R.string.app_name)) +" "+((MSTApplication)getApplication()).getVersionNr());
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, new SpannableStringBuilder().toString());
				emailIntent.setType("message/rfc822");
				startActivity(emailIntent);
			} catch (Exception e) {
				if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED)
					Log.e("MST", AboutActivity.class.getSimpleName() + ": " + "Unable to create feedback email, exception: ", e);
			}
		}
    };
		
	/**
	 * Two-stage flow. First it asks the PackageManager whether any activity answers
	 * ACTION_SEND_LOG, and the answer picks one of two dialogs. Only the OK button of either
	 * dialog launches anything.
	 */
	private View.OnClickListener emailLogsOnClickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
				Log.d("MST", AboutActivity.class.getSimpleName() + ": " + "emailLogs row clicked event");
			//cancel toast
			try {
				theToast.cancel();
			} catch (Throwable t) {}
			try {
				// Check if Log Collector is installed
		        boolean isLogCollectorInstalled = true;
		    	PackageManager packageManager =  getPackageManager();
		        // The intent is final so the OK listener of the second dialog can fill in and send
		        // this same object later.
		        final Intent intent = new Intent(ACTION_SEND_LOG);
		        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,  PackageManager.MATCH_DEFAULT_ONLY);
		        // An empty list from queryIntentActivities means no installed activity accepts the
		        // action under MATCH_DEFAULT_ONLY.
		        if (list.size() <= 0)
		        {
		        	isLogCollectorInstalled  = false;
		        }
		        
		        if(!isLogCollectorInstalled) {
					// Without the collector, the dialog offers a market search for its package;
					// cancel closes the dialog and does nothing else.
					new AlertDialog.Builder(AboutActivity.this.activityRef)
							.setTitle(getString(R.string.app_name))
							.setIcon(android.R.drawable.ic_dialog_info)
							.setMessage("Install the free and open source Log Collector application to collect the device log and send it to the developer.")
							.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						 		public void onClick(DialogInterface dialog, int whichButton) {
									Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:" + LOG_COLLECTOR_PACKAGE_NAME));
									// FLAG_ACTIVITY_NEW_TASK starts the market activity in its own
									// task.
									marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

									try {
										startActivity(marketIntent);
									} catch (Exception exception) {
										if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED)
											Log.e("MST", AboutActivity.class.getSimpleName() + ": " + "Unable to start market activity, exception: ", exception);
										theToast = Toast.makeText(appContextRef, "Unable to install Log Collector", Toast.LENGTH_SHORT);
										theToast.setGravity(Gravity.BOTTOM, 0, 0);
										theToast.show();
									}						        	
						        } 
						    } ) 
							.setNegativeButton(android.R.string.cancel, null) 
							.show(); 
		        } else {
					// With the collector present, the dialog names the support address from
					// supportEmailAddress before anything is sent.
					new AlertDialog.Builder(AboutActivity.this.activityRef)
							 .setTitle(getString(R.string.app_name))
							 .setIcon(R.drawable.ic_dialog_info)
							 .setMessage(getString(R.string.emailLogsDialogText,getString(R.string.supportEmailAddress)))
							 .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
								 public void onClick(DialogInterface dialog, int whichButton) {
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									// These extras tell the collector how to send the log: an
									// ACTION_SENDTO intent to a mailto URI of the support address,
									// with intro text and a subject formatted from the app name
									// and version.
									intent.putExtra(EXTRA_SEND_INTENT_ACTION, Intent.ACTION_SENDTO);
									String email = getString(R.string.supportEmailAddress);
									intent.putExtra(EXTRA_DATA, Uri.parse("mailto:" + email));
									intent.putExtra(EXTRA_ADDITIONAL_INFO, getString(R.string.emailLogsIntroEmailText));
									intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.applicationFailureReport,getString(R.string.app_name), ((MSTApplication)getApplication()).getVersionNr()));
									// Log lines are requested in logcat's "time" format.
									intent.putExtra(EXTRA_FORMAT, "time");
									// Logcat filter specs: AndroidRuntime at error level, every
									// level for the MST tag used by this class's Log calls, and
									// silence for all other tags. The report therefore holds
									// runtime errors plus the MST messages.
									String[] filterSpecs = {"AndroidRuntime:E", "MST:V", "*:S"};
									intent.putExtra(EXTRA_FILTER_SPECS, filterSpecs);
						        	try {
										startActivity(intent);
									} catch (Exception exception) {
										if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED)
											Log.e("MST", AboutActivity.class.getSimpleName() + ": " + "Unable to start email logs activity, exception: ", exception);
										theToast = Toast.makeText(appContextRef, "Unable to create email", Toast.LENGTH_SHORT);
										theToast.setGravity(Gravity.BOTTOM, 0, 0);
										theToast.show();
									}
								}
							} ) 
							.setNegativeButton(android.R.string.cancel, null) 
							.show(); 
					} 
			} catch (Exception e) {
				if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED)
					Log.e("MST", AboutActivity.class.getSimpleName() + ": " + "Unable to emailLogs, exception: ", e);
			}
		}
    };

    /**
     * Opens a fixed profile URL in a browser after an "opening browser" toast. Failures are only
     * logged, with no toast.
     */
    private View.OnClickListener mstOnClickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
				Log.d("MST", AboutActivity.class.getSimpleName() + ": " + "MST row clicked event");
			//cancel toast
			try {
				theToast.cancel();
			} catch (Throwable t) {}
			try {
				theToast = Toast.makeText(appContextRef, getString(R.string.openingBrowser), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
			 	Uri mUri = Uri.parse("http://twitter.com/sample_account");
				Intent urlIntent = new Intent(Intent.ACTION_VIEW, mUri);
			    startActivity(urlIntent);
			} catch (Exception e) {
				if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED)
					Log.e("MST", AboutActivity.class.getSimpleName() + ": " + "Unable to open creator website, exception: ", e);
			}
		}
    };
    
	/**
	 * Same pattern as the row above, but it opens the creator's web page.
	 */
	private View.OnClickListener dedicadoOnClickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
				Log.d("MST", AboutActivity.class.getSimpleName() + ": " + "creator row clicked event");
			//cancel toast
			try {
				theToast.cancel();
			} catch (Throwable t) {}
			try {
				theToast = Toast.makeText(appContextRef, getString(R.string.openingBrowser), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
			 	Uri mUri = Uri.parse("http://creator.example/");
				Intent urlIntent = new Intent(Intent.ACTION_VIEW, mUri);
			    startActivity(urlIntent);
			} catch (Exception e) {
				if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED)
					Log.e("MST", AboutActivity.class.getSimpleName() + ": " + "Unable to open creator website, exception: ", e);
			}
		}
    };
    
	/**
	 * Shows the EULA through Eula.show on this activity; if that throws, the unableToOpenEula
	 * toast is shown instead.
	 */
	private View.OnClickListener disclaimerOnClickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
				Log.d("MST", AboutActivity.class.getSimpleName() + ": " + "disclaimer row clicked event");
	        
			//cancel toast
			try {
				theToast.cancel();
			} catch (Throwable t) {}
			
			try {
				Eula.show(activityRef, true);
			} catch (Exception e) {
				if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED)
					Log.e("MST", AboutActivity.class.getSimpleName() + ": " + "Unable to open disclaimer activity, exception: ", e);
				theToast = Toast.makeText(appContextRef, getString(R.string.unableToOpenEula), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
			}		
		}
    };

    /**
     * Searches the market for all apps of the publisher named in the publisher resource. A launch
     * failure shows the unableToOpenOtherApps toast.
     */
    private View.OnClickListener otherAppsOnClickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
				Log.d("MST", AboutActivity.class.getSimpleName() + ": " + "other apps row clicked event");
			//cancel toast
			try {
				theToast.cancel();
			} catch (Throwable t) {}
			try {
				Uri mUriGoogleMarket = Uri.parse("market://search?q=pub:" + getString(R.string.publisher));
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, mUriGoogleMarket);
			    startActivity(goToMarket);
			} catch (Exception e) {
				if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED)
					Log.e("MST", AboutActivity.class.getSimpleName() + ": " + "Unable to open other apps market, exception: ", e);
				theToast = Toast.makeText(appContextRef, getString(R.string.unableToOpenOtherApps), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
			}		
		}
    };

    /**
     * Opens the analytics provider's site after the usual browser toast; failures are only logged.
     */
    private View.OnClickListener analyticsOnClickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
				Log.d("MST", AboutActivity.class.getSimpleName() + ": " + "analytics row clicked event");
			//cancel toast
			try {
				theToast.cancel();
			} catch (Throwable t) {}
			try {
				theToast = Toast.makeText(appContextRef, getString(R.string.openingBrowser), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
			 	Uri analyticsUri = Uri.parse("http://google.com/analytics");
				Intent urlIntent = new Intent(Intent.ACTION_VIEW, analyticsUri);
			    startActivity(urlIntent);
			} catch (Exception e) {
				if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED)
					Log.e("MST", AboutActivity.class.getSimpleName() + ": " + "Unable to open analytics website, exception: ", e);
			}
		}
    };

    /**
     * Credit link to the log collector project page, using the same toast-then-browser pattern.
     */
    private View.OnClickListener logCollectorOnClickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
				Log.d("MST", AboutActivity.class.getSimpleName() + ": " + "logCollector row clicked event");
			//cancel toast
			try {
				theToast.cancel();
			} catch (Throwable t) {}
			try {
				theToast = Toast.makeText(appContextRef, getString(R.string.openingBrowser), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
			 	Uri logCollectorUri = Uri.parse("http://code.google.com/p/android-log-collector/");
				Intent urlIntent = new Intent(Intent.ACTION_VIEW, logCollectorUri);
			    startActivity(urlIntent);
			} catch (Exception e) {
				if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED)
					Log.e("MST", AboutActivity.class.getSimpleName() + ": " + "Unable to open logCollector website, exception: ", e);
			}
		}
    };

    /**
     * Credit link to the icon set's site.
     */
    private View.OnClickListener famFamFamOnClickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
				Log.d("MST", AboutActivity.class.getSimpleName() + ": " + "famFamFam row clicked event");
			//cancel toast
			try {
				theToast.cancel();
			} catch (Throwable t) {}
			try {
				theToast = Toast.makeText(appContextRef, getString(R.string.openingBrowser), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
			 	Uri famFamFamUri = Uri.parse("http://icons.example/");
				Intent urlIntent = new Intent(Intent.ACTION_VIEW, famFamFamUri);
			    startActivity(urlIntent);
			} catch (Exception e) {
				if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED)
					Log.e("MST", AboutActivity.class.getSimpleName() + ": " + "Unable to open famFamFam website, exception: ", e);
			}
		}
    };

    /**
     * Credit link to the clip art author's page.
     */
    private View.OnClickListener artFavorOnClickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED)
				Log.d("MST", AboutActivity.class.getSimpleName() + ": " + "artFavor row clicked event");
			//cancel toast
			try {
				theToast.cancel();
			} catch (Throwable t) {}
			try {
				theToast = Toast.makeText(appContextRef, getString(R.string.openingBrowser), Toast.LENGTH_SHORT);
				theToast.setGravity(Gravity.BOTTOM, 0, 0);
				theToast.show();
			 	Uri artFavorUri = Uri.parse("http://www.openclipart.org/user-detail/sample_artist");
				Intent urlIntent = new Intent(Intent.ACTION_VIEW, artFavorUri);
			    startActivity(urlIntent);
			} catch (Exception e) {
				if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED)
					Log.e("MST", AboutActivity.class.getSimpleName() + ": " + "Unable to open artFavor website, exception: ", e);
			}
		}
    };

    /**
     * Toggles logging by gesture. The drawn gesture is matched against the library held by
     * MSTApplication, and only the best prediction counts, only when its score is above 2.2.
     * Gesture "test1" turns debug and info logging on, and "test2" turns them off; error and warn
     * logging are set on in both cases. The flags are static on MSTApplication, so every class
     * that checks them sees the change.
     */
    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.d("MST", AboutActivity.class.getSimpleName() + ": " + "onGesturePerformed(): entering");
		}
            // With no library available, the gesture is ignored.
            GestureLibrary gestureLib = ((MSTApplication)appRef).getGestureLibrary();
            if (gestureLib != null) {
                ArrayList<Prediction> predictions = gestureLib.recognize(gesture);
                // recognize returns predictions sorted by score, best first, so index 0 is the
                // closest match. A best score of 3.0 passes; a score of exactly 2.2 does not.
                if (predictions.size() > 0 && predictions.get(0).score > 2.2) {
                    String action = predictions.get(0).name;
                    if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
						Log.d("MST", AboutActivity.class.getSimpleName() + ": " + "onGesturePerformed(): name = " + action + ", score = " + predictions.get(0).score);
					}
                    if ("test1".equals(action)) {
                    	// Acts only when debug logging is off, so repeating the gesture shows no
                    	// second toast.
                    	if(!MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                            Toast.makeText(this, "Mary had a little lamb.", Toast.LENGTH_SHORT).show();
                        	MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED = true;
                    		// Info follows debug, so both levels switch together.
                    		MSTApplication.LOGGING_INFO_LEVEL_ENABLED = MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED;
                        	MSTApplication.LOGGING_ERROR_LEVEL_ENABLED = true;
                        	MSTApplication.LOGGING_WARN_LEVEL_ENABLED = true;
                    	}
                    } else if ("test2".equals(action)) {
                    	// Mirror of the branch above: acts only while debug logging is on.
                    	if(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
	                    		Toast.makeText(this, "The wolf ate it.", Toast.LENGTH_SHORT).show();
	                    		MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED = false;
	                    		MSTApplication.LOGGING_INFO_LEVEL_ENABLED = MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED;
	                    		MSTApplication.LOGGING_ERROR_LEVEL_ENABLED = true;
	                    		MSTApplication.LOGGING_WARN_LEVEL_ENABLED = true;
                    	}
                    } else if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED){
                        Log.d("MST", AboutActivity.class.getSimpleName() + ": " + "onGesturePerformed(): gesture not recognised.");
                    }
            }
        }
    }
		
}
