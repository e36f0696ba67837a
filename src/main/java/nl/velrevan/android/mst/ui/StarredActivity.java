/*
 * Shows tips one at a time in two tabs, one stepping through every tip and one through the
 * favorite tips, with previous and next buttons, horizontal swipes, a go-to-number dialog,
 * sharing, and a button that adds or removes the shown tip from favorites. The tip texts, both
 * current positions and the favorites list live in static members of MSTApplication; this activity
 * reads and updates them, saves favorites on each change and saves the positions in onPause. Each
 * tab shows a two-child ViewFlipper: a move writes the new tip into the hidden child, toggles a
 * 0/1 field recording which child shows, refreshes the shared N/M counter and the favorite icon,
 * then slides the children with a paired pair of animations. onCreate must look up every view
 * before setupSessionsTab builds the tabs, because the tab callbacks use those fields at once.
 */
package nl.velrevan.android.mst.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdView;

import nl.velrevan.android.mst.Eula;
import nl.velrevan.android.mst.MSTApplication;
import nl.velrevan.android.mst.R;
import nl.velrevan.android.util.Utils;

/**
 * Hosts both tabs and receives ad callbacks as the AdListener handed to the ad view; it also
 * implements OnTabChangeListener, though the tab host is given a separate anonymous listener that
 * does the real work.
 */
public class StarredActivity extends TabActivity implements OnTabChangeListener, AdListener {

	/** Debugging tag is the application tag */
	private static final String TAG = "MST";
	
	/**
	 * Tag of the tab that steps through every tip. Handlers compare getCurrentTabTag() with this
	 * to decide which list a button acts on.
	 */
	public static final String TAB_SESSIONS = "sessions";
	/**
	 * Tag of the favorites tab; the button handlers treat any tag other than TAB_SESSIONS as this
	 * tab.
	 */
	public static final String TAB_VENDORS = "vendors";

	private static final int ID_DIALOG_EULA = 1;
        
	/**
	 * Id passed to showDialog by the go-to-tip button and matched in onCreateDialog; the dialog is
	 * built once and reused, so setup needed on every display lives in onPrepareDialog.
	 */
	private static final int DIALOG_TEXT_ENTRY = 7;
	
	/**
	 * Set once by setupAdMob; later calls keep the first view stored here, which onReceiveAd and
	 * onDestroy use.
	 */
	private AdView adView = null;
	/** The viewflipper containing the tips for the sessions tab */
	private ViewFlipper flipper = null;
	/** The viewflipper containing the tips for the vendors tab */
	private ViewFlipper flipperFavorites = null;
	
	/**
	 * Which child of flipper is showing: 0 for the TextView01/decoration01 child, 1 for the
	 * TextView02/decoration02 child. Every move writes into the other child and flips this value,
	 * so it must stay in step with the child the flipper actually displays.
	 */
	private int currentFlipperViewView = 0;
	/**
	 * Same 0/1 bookkeeping for flipperFavorites; the favorites tab listener and the remove handler
	 * also read it to find the visible child.
	 */
	private int currentFlipperFavoritesViewView = 0;
	private TabHost tabHost;
	private ImageButton buttonNext = null;
	private ImageButton buttonPrev = null;
	private ImageButton buttonShare = null;
	private ImageButton buttonAbout = null;
	private ImageButton buttonAddRemoveFavs = null;
	private ImageView separatorAddRemoveFavs = null;
    private ImageButton buttonGoToTip = null;
	
	/**
	 * Keeps the most recent toast so tip number validation can cancel the previous message before
	 * showing a new one, instead of queuing messages while the user types.
	 */
	private Toast theToast = null;
	
	/**
	 * Minimum horizontal travel in pixels between the down and up events of a fling for it to
	 * count as a swipe.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
    /**
     * Largest vertical drift in pixels still accepted; a fling drifting further is treated as
     * vertical and ignored.
     */
    private static final int SWIPE_MAX_OFF_PATH = 250;
    /**
     * Minimum horizontal speed, in the pixels per second reported to onFling.
     */
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    /**
     * Created in onCreate around a MyGestureDetector and fed by onTouchEvent and by
     * gestureListener.
     */
    private GestureDetector gestureDetector = null;
    private View.OnTouchListener gestureListener = null;
	
	/**
	 * Order matters here: the content view first, then every view field is looked up, then
	 * setUpFont and setupSessionsTab, since both read those fields and the tab setup fills the
	 * tabs immediately through callbacks that touch the buttons. Click listeners are attached
	 * afterwards and the EULA check runs last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
			Log.e(TAG, StarredActivity.class.getSimpleName() + ": " + "onCreate(): entering");
		}
		
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_starred);
	    
        // Look for Ad Mob
        setupAdMob(MSTApplication.ADMOB_ENABLED, MSTApplication.LOGGING_ERROR_LEVEL_ENABLED, TAG, (AdView) findViewById(R.id.ad));
	    
        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText(getString(R.string.actionbar_app_name));
        
        // Set up the view flipper to switch between strings
        flipper = (ViewFlipper) findViewById(R.id.flipper);
        // Both flippers must be assigned before setUpFont, which reads their child TextViews
        // directly.
        flipperFavorites = (ViewFlipper) findViewById(R.id.flipperFavorites);
        
        // Set up the font that looks like an old type writer
        setUpFont();
        
        buttonGoToTip = (ImageButton) findViewById(R.id.buttonGoToTip);
        
        separatorAddRemoveFavs = (ImageView) findViewById(R.id.separatorAddRemoveFavs);
        buttonAddRemoveFavs = (ImageButton) findViewById(R.id.buttonAddRemoveFavs);
        
        buttonPrev = (ImageButton) findViewById(R.id.buttonPrev);
        buttonNext = (ImageButton) findViewById(R.id.buttonNext);
        buttonShare = (ImageButton) findViewById(R.id.buttonShare);
        buttonAbout = (ImageButton) findViewById(R.id.buttonAbout);
        // Runs only after every button field is set: building and switching the tabs calls
        // updateAddRemoveFavsIcon, disableAddRemoveFavsButton, enableGoToTipButton and
        // disableGoToTipButton, all of which dereference those fields.
        setupSessionsTab();
        
        buttonGoToTip.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
					Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "buttonGotoTip(): onclick entering");
				}
				// Opens the tip number dialog; on first use onCreateDialog builds it, and
				// onPrepareDialog runs before every display.
				showDialog(DIALOG_TEXT_ENTRY);
			}
		});
        
		// Set on click listener
        buttonAddRemoveFavs.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
					Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "addRemoveFavs clicked");
				}

				// The button acts on the list the current tab shows: on the all-tips tab it
				// toggles the tip at the all-tips position, on the favorites tab it removes the
				// favorite being shown.
				String currentTabTag = tabHost.getCurrentTabTag();
				if (TAB_SESSIONS.equals(currentTabTag)) {

					if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
						Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "addRemoveFavs(): current tab is all tips tab");
					}
					
					// The all-tips position itself is the id stored in favoriteTipsIds and passed
					// to geefMeDeTip, so positions in all tips and tip ids share one numbering
					// here.
					if (MSTApplication.favoriteTipsIds.contains(MSTApplication.getAllTipsCurrentTipIndex())) {
						if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
							Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "addRemoveFavs(): " + MSTApplication.getAllTipsCurrentTipIndex() + " already in favs so remove from favs");
						}

						// Remove from favorites
						MSTApplication.favoriteTipsIds.remove(MSTApplication.getAllTipsCurrentTipIndex());
						// Keep the favorites index inside the shorter list
						if (MSTApplication.getFavoriteTipsCurrentTipIndex() >= MSTApplication.favoriteTipsIds.size()) {
							// The removal above passes a Long, so List.remove(Object) deletes by
							// value, not by position. The clamp then keeps the favorites position
							// inside the shorter list. Example: favorites [5, 9] at position 1;
							// removing 9 leaves size 1, and 1 >= 1 sets max(0, 0) = 0. Removing
							// the only favorite gives max(0, -1) = 0, and the favorites tab then
							// detects the empty list by its size.
							MSTApplication.setFavoriteTipsCurrentTipIndex(Math.max(0L, MSTApplication.favoriteTipsIds.size() - 1));
						}
						// Favorites are persisted through MSTApplication.saveFavorites on every
						// add and every remove, while positions are only saved in onPause.
						MSTApplication.saveFavorites(getApplicationContext());

						// Update the button
						updateAddRemoveFavsIcon(MSTApplication.getAllTipsCurrentTipIndex());
						
						// Set the toast text that the tip was removed from the favs
				        CharSequence text = getApplicationContext().getString(R.string.tipRemovedFromFavorites);
				        // Show the toast
				        theToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
				        // Every toast in this class sits at the bottom of the screen with no
				        // offset.
				        theToast.setGravity(Gravity.BOTTOM, 0, 0);
				        theToast.show();
					} else {
						if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
							Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "addRemoveFavs(): " + MSTApplication.getAllTipsCurrentTipIndex() + " not yet in favs so add to favs");
						}

						// Adding appends the id at the end, so the favorites tab lists tips in the
						// order they were starred, not in tip order; this branch runs only when
						// the id is absent, so no duplicate enters the list.
						MSTApplication.favoriteTipsIds.add(MSTApplication.getAllTipsCurrentTipIndex());
						MSTApplication.saveFavorites(getApplicationContext());
						
						// Set the toast text that the tip was added to the favs
				        CharSequence text = getApplicationContext().getString(R.string.tipAddedToFavorites);
						
						// Swaps the icon to the remove variant now that the id is in the list.
						updateAddRemoveFavsIcon(MSTApplication.getAllTipsCurrentTipIndex());
						
						// Show the toast
				        theToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
				        theToast.setGravity(Gravity.BOTTOM, 0, 0);
				        theToast.show();
					}

				} 
				else {

					if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
						Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "addRemoveFavs(): current tab is favs tips tab");
					}
					
					// Translates the favorites position into a tip id; with favorites [3, 8, 12]
					// and position 1 the shown tip is 8.
					Long currentTipId = MSTApplication.favoriteTipsIds.get(MSTApplication.getFavoriteTipsCurrentTipIndex().intValue());
					if (MSTApplication.favoriteTipsIds.contains(currentTipId)) {
						if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
							Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "addRemoveFavs(): " + MSTApplication.getFavoriteTipsCurrentTipIndex() + " already in favs so remove from favs");
						}

						// Remove from favorites
						MSTApplication.favoriteTipsIds.remove(currentTipId);
						MSTApplication.saveFavorites(getApplicationContext());

						// One counter view shared by both tabs, found through the tab host and
						// rewritten on every move and every tab switch.
						TextView tipNofM = (TextView) tabHost.findViewById(R.id.tipNofM);
						
						// Move to next available, if there is one, otherwise say there are none
						TextView tv = null;
						ImageView decoration = null;
						
						// set the new tip in the current view
						if (currentFlipperFavoritesViewView == 0) {
							tv = (TextView) flipperFavorites.findViewById(R.id.TextView01);
							decoration = (ImageView) flipperFavorites.findViewById(R.id.decoration01);
						} 
						else { // is at view 2
							tv = (TextView) flipperFavorites.findViewById(R.id.TextView02);
							decoration = (ImageView) flipperFavorites.findViewById(R.id.decoration02);
						}

						// With no favorites left the button disappears, the counter is blanked,
						// the position is reset to 0 and the decoration becomes the empty image,
						// matching what the favorites tab factory and listener show for an empty
						// list.
						if (MSTApplication.favoriteTipsIds.size() <= 0) {
							if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
								Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "addRemoveFavs(): no more favs left");
							}
							disableAddRemoveFavsButton();
							tv.setText(R.string.noFavoritesFound);
							tipNofM.setText("");
							MSTApplication.setFavoriteTipsCurrentTipIndex(0L);
							decoration.setImageResource(R.drawable.decoration_empty_75x81);
						} else {
							if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
								Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "addRemoveFavs(): still more favs left (" + MSTApplication.favoriteTipsIds.size() + "), move to next (or prev is last)");
							}
							// Move to next, or to previous when the removed tip was the last one
							if (MSTApplication.getFavoriteTipsCurrentTipIndex() > (MSTApplication.favoriteTipsIds.size() - 1)) {
							    if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
							        Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "addRemoveFavs(): was on last fav, so move to prev");
							    }
							    showPrevTipFavTips(true);
							} 
							else {
	                            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
	                                Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "addRemoveFavs(): was not on last fav, so move to next");
	                            }
	                            showNextTipFavTips(true);
							}
						}

						// Set the toast text that the tip was removed from the favs
				        CharSequence text = getApplicationContext().getString(R.string.tipRemovedFromFavorites);
						
				        // Show the toast
				        theToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
				        theToast.setGravity(Gravity.BOTTOM, 0, 0);
				        theToast.show();
					} else {
						if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
							Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "addRemoveFavs(): " + MSTApplication.getFavoriteTipsCurrentTipIndex() + " not yet in favs so add to favs");
						}
					}

				}
			};
		});

		// Both arrow buttons and the swipes go through showNextTip and showPreviousTip, which
		// choose the list from the current tab.
		buttonNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
					Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "MSTApplication.getAllTipsCurrentTipIndex() = " + MSTApplication.getAllTipsCurrentTipIndex());
				}
				showNextTip();
			};
		});
		buttonPrev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showPreviousTip();
			};
		});
		// Shares the tip shown in the current tab through a plain-text send intent; an empty list
		// shows a toast and returns before any intent is built.
		buttonShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String shareSubject = null;
				String shareText = null;
				if (TAB_SESSIONS.equals(tabHost.getCurrentTabTag())) {
					if (MSTApplication.ALL_TIPS_LIST.size() <= 0) {
						CharSequence no_tips_to_share = getString(R.string.shareThisTipNoTipsFound);
						theToast = Toast.makeText(getApplicationContext(), no_tips_to_share, Toast.LENGTH_SHORT);
				        theToast.setGravity(Gravity.BOTTOM, 0, 0);
				        theToast.show();
						return;
					} else {
						shareSubject = getString(R.string.shareThisTipFromAllTipsSubject);
						// On the all-tips tab the position is passed to geefMeDeTip directly as
						// the tip id.
						shareText = MSTApplication.geefMeDeTip(MSTApplication.getAllTipsCurrentTipIndex());
					}
				} else {
					if (MSTApplication.favoriteTipsIds.size() <= 0) {
						CharSequence no_tips_to_share = getString(R.string.shareThisTipNoTipsFound);
						theToast = Toast.makeText(getApplicationContext(), no_tips_to_share, Toast.LENGTH_SHORT);
				        theToast.setGravity(Gravity.BOTTOM, 0, 0);
				        theToast.show();
						return;
					} else {
						shareSubject = getString(R.string.shareThisTipFromFavoriteTipsSubject);
						// On the favorites tab the position is first mapped through
						// favoriteTipsIds to a tip id before its text is fetched.
						Long currentTipId = MSTApplication.favoriteTipsIds.get(MSTApplication.getFavoriteTipsCurrentTipIndex().intValue());
						shareText = MSTApplication.geefMeDeTip(currentTipId);
					}
				}
				// The footer is appended after both branches, so every shared text ends with a
				// blank line and the footer string.
				shareText += "\n\n" + getString(R.string.shareThisTipFooter);
				
				// Let the user pick an app to share the tip with
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
				intent.putExtra(Intent.EXTRA_TEXT, shareText);
				// createChooser makes the system list the apps that accept text/plain each time,
				// with the chooser title taken from resources.
				startActivity(Intent.createChooser(intent, getString(R.string.shareThisTipChooser)));
			};
		});
		buttonAbout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
					Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "About selected");
				}
				// Opens AboutActivity on top of this one; this activity stays on the back stack.
				Intent intent = new Intent(StarredActivity.this, AboutActivity.class);
				startActivity(intent);
			};
		});

		// Setup swipe functionality
		gestureDetector = new GestureDetector(new MyGestureDetector());
		// Touch listener that hands each event to the gesture detector and reports it consumed
		// exactly when the detector does.
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetector.onTouchEvent(event)) {
					return true;
				}
				return false;
			}
		};
	    
		// Show the EULA if not yet accepted
		boolean eulaAccepted = Eula.show(this, false);
		if (eulaAccepted) {
			// Show hint about swiping tips
	        CharSequence text = getApplicationContext().getString(R.string.hintSwipe);
	        // Show the toast
	        theToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
	        theToast.setGravity(Gravity.BOTTOM, 0, 0);
	        theToast.show();
		}
	}
	
    /**
     * The ad view is destroyed after super.onDestroy; any Throwable from that call, including a
     * NullPointerException when the layout had no ad view, is swallowed so teardown completes.
     */
    @Override
	protected void onDestroy() {
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.e(TAG, StarredActivity.class.getSimpleName() + ": " + "onDestroy(): entering.");
        }
        
		super.onDestroy();
        
	    try {
	      adView.destroy();
	    } catch (Throwable e) {
	      // ignore
	    }
	}

    /**
     * Positions of both tabs are written out each time the activity pauses, before the framework's
     * own pause handling; favorites are already saved as they change.
     */
    @Override
    protected void onPause() {
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.e(TAG, StarredActivity.class.getSimpleName() + ": " + "onPause(): entering.");
        }
        
        // Save the current indexes
        MSTApplication.saveCurrentIndexes(getApplicationContext());

        super.onPause();
    }

	/**
	 * GONE takes the button out of the layout; only updateAddRemoveFavsIcon makes it visible
	 * again, and the separator image is left as it is here.
	 */
	private void disableAddRemoveFavsButton() {
		buttonAddRemoveFavs.setEnabled(false);
		buttonAddRemoveFavs.setVisibility(View.GONE);
	}
	
	/**
	 * The go-to-tip dialog moves only within all tips, so the tab listener hides this button while
	 * the favorites tab is selected.
	 */
	private void disableGoToTipButton() {
	    buttonGoToTip.setEnabled(false);
	    buttonGoToTip.setVisibility(View.GONE);
	}
	
	/**
	 * Shown again by the tab listener when the all-tips tab is selected.
	 */
	private void enableGoToTipButton() {
        buttonGoToTip.setEnabled(true);
        buttonGoToTip.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Called whenever a tip is shown, so it also brings back a button hidden for an empty list.
	 * The icon shows what a click would do: remove when tipId is already a favorite, add
	 * otherwise.
	 */
	private void updateAddRemoveFavsIcon(Long tipId) {
		// Enable the button since we do have tips!
		buttonAddRemoveFavs.setEnabled(true);
		buttonAddRemoveFavs.setVisibility(View.VISIBLE);
		separatorAddRemoveFavs.setVisibility(View.VISIBLE);
		
		if (MSTApplication.favoriteTipsIds.contains(tipId)) {
			if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
				Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "fav tips contains tipId " + tipId + ", so show remove button");
			}
			buttonAddRemoveFavs.setImageResource(R.drawable.ic_title_fav_remove);
		} else {
			if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
				Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "fav tips does NOT contain tipId " + tipId + ", so show add button");
			}
			buttonAddRemoveFavs.setImageResource(R.drawable.ic_title_fav_add);
		}
	}
	
	/**
	 * Loads the typewriter font from assets on each call and applies it to both children of both
	 * flippers, since either child can be the one showing text after a flip.
	 */
	private void setUpFont() {
		Typeface type = Typeface.createFromAsset(getAssets(), "fonts/HandmadeTypewriter.ttf");
		TextView textview = null;
		
		// Handle views in view flipper for sessions tab
		textview = (TextView) flipper.findViewById(R.id.TextView01);
        textview.setTypeface(type,Typeface.NORMAL);
		textview = (TextView) flipper.findViewById(R.id.TextView02);
        textview.setTypeface(type,Typeface.NORMAL);
		
		// Handle views in view flipper for vendors tab
		textview = (TextView) flipperFavorites.findViewById(R.id.TextView01);
        textview.setTypeface(type,Typeface.NORMAL);
		textview = (TextView) flipperFavorites.findViewById(R.id.TextView02);
        textview.setTypeface(type,Typeface.NORMAL);
	}
	
	/**
	 * Builds the two tabs. Both content factories return ViewFlippers already present in the
	 * activity layout rather than creating views, and fill their first child from MSTApplication
	 * state when the tab host asks for content.
	 */
	private void setupSessionsTab() {
	    tabHost = getTabHost();

	    // Tab for Sessions
	    TabSpec sessionsspec = tabHost.newTabSpec(TAB_SESSIONS);
	    // Create the tab label
	    sessionsspec.setIndicator(buildIndicator(R.string.starred_sessions));
	    sessionsspec.setContent(new TabContentFactory() {
	        // Called by the tab host when this tab's content is needed. An empty tip list gets the
	        // no-tips text, a blank counter, a hidden favorite button and the empty decoration;
	        // otherwise the current tip and its 1-based counter, e.g. position 4 of 10 tips reads
	        // 5/10.
	        public View createTabContent(String tag) {
                if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                    Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "All tips createTabContent called");
                }
	        	ViewFlipper vf = (ViewFlipper) findViewById(R.id.flipper);
	        	TextView tv = (TextView) vf.findViewById(R.id.TextView01);
	        	TextView tipNofM = (TextView) tabHost.findViewById(R.id.tipNofM);
	        	if (MSTApplication.ALL_TIPS_LIST.size() <= 0) {
	        		tv.setText(R.string.noTipsFound);
	        		tipNofM.setText("");
	        		disableAddRemoveFavsButton();
	        		ImageView decoration = (ImageView) flipper.findViewById(R.id.decoration01);
	        		decoration.setImageResource(R.drawable.decoration_empty_75x81);
	        	} else {
	        		tv.setText(MSTApplication.geefMeDeTip(MSTApplication.getAllTipsCurrentTipIndex()));
	        		tipNofM.setText((MSTApplication.getAllTipsCurrentTipIndex()+ 1) + "/" + MSTApplication.ALL_TIPS_LIST.size());
	        		updateAddRemoveFavsIcon(MSTApplication.getAllTipsCurrentTipIndex());
	        	}
	            return vf;
	        }
	    });
	    tabHost.addTab(sessionsspec);
	    
	    // Tab for Vendors
	    TabSpec vendorsspec = tabHost.newTabSpec(TAB_VENDORS);
	    // Create the tab label
	    vendorsspec.setIndicator(buildIndicator(R.string.starred_vendors));
	    vendorsspec.setContent(new TabContentFactory() {
	        // Works like the all-tips factory, but the favorites position is mapped through
	        // favoriteTipsIds to a tip id and the counter counts favorites, e.g. position 0 of 3
	        // favorites reads 1/3.
	        public View createTabContent(String tag) {
                if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                    Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "Favs createTabContent called, tabtag = " + tag);
                }
	        	ViewFlipper vf = (ViewFlipper) findViewById(R.id.flipperFavorites);
	        	TextView tv = (TextView) vf.findViewById(R.id.TextView01);
	        	TextView tipNofM = (TextView) tabHost.findViewById(R.id.tipNofM);
	        	if (MSTApplication.favoriteTipsIds.size() <= 0) {
	        		tv.setText(R.string.noFavoritesFound);
	        		tipNofM.setText("");
	        		disableAddRemoveFavsButton();
	        		ImageView decoration = (ImageView) flipperFavorites.findViewById(R.id.decoration01);
	        		decoration.setImageResource(R.drawable.decoration_empty_75x81);
	        	} else {
	        		Long currentTipId = MSTApplication.favoriteTipsIds.get(MSTApplication.getFavoriteTipsCurrentTipIndex().intValue());
	        		tv.setText(MSTApplication.geefMeDeTip(currentTipId));
	        		tipNofM.setText((MSTApplication.getFavoriteTipsCurrentTipIndex().intValue() + 1) + "/" + MSTApplication.favoriteTipsIds.size());
	        		updateAddRemoveFavsIcon(currentTipId);
	        	}
	            return vf;
	        }
	    });
	    tabHost.addTab(vendorsspec);
	    // The work on tab change happens here: each switch rebuilds the shown tip, counter,
	    // favorite icon and decoration from MSTApplication state, because both tabs share one
	    // counter and one favorite button whose state belongs to the previous tab.
	    tabHost.setOnTabChangedListener(new OnTabChangeListener() {

            public void onTabChanged(String tabId) {
                if (TAB_SESSIONS.equals(tabId)) {
                    if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                        Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "all tips tab clicked");
                    }
                    
                    // Go-to-tip applies to all tips, so it is offered only on this tab.
                    enableGoToTipButton();
                    
                    ViewFlipper vf = (ViewFlipper) findViewById(R.id.flipper);
                    TextView tv = (TextView) vf.findViewById(R.id.TextView01);
                    TextView tipNofM = (TextView) tabHost.findViewById(R.id.tipNofM);
                    // This branch always writes child 01 and decoration01 of flipper, regardless
                    // of currentFlipperViewView.
                    ImageView decoration = (ImageView) flipper.findViewById(R.id.decoration01);
                    if (MSTApplication.ALL_TIPS_LIST.size() <= 0) {
                        tv.setText(R.string.noTipsFound);
                        tipNofM.setText("");
                        disableAddRemoveFavsButton();
                        decoration.setImageResource(R.drawable.decoration_empty_75x81);
                    } else {
                        tv.setText(MSTApplication.geefMeDeTip(MSTApplication.getAllTipsCurrentTipIndex()));
                        tipNofM.setText((MSTApplication.getAllTipsCurrentTipIndex()+ 1) + "/" + MSTApplication.ALL_TIPS_LIST.size());
                        updateAddRemoveFavsIcon(MSTApplication.getAllTipsCurrentTipIndex());
                        Long currentTipId = MSTApplication.getAllTipsCurrentTipIndex();
                        // The decoration is derived from the tip id, so the same tip always shows
                        // the same image.
                        decoration.setImageResource(pickRandomDecoration(currentTipId));
                    }
                }
                if (TAB_VENDORS.equals(tabId)) {
                    if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                        Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "onTabChanged listener(): fav tips tab clicked");
                    }
                    
                    if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                        Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "onTabChanged listener(): getFavoriteTipsCurrentTipIndex() = " + MSTApplication.getFavoriteTipsCurrentTipIndex());
                    }
                    
                    // Hidden here because the dialog only sets the all-tips position.
                    disableGoToTipButton();
                    
                    TextView tv = null;
                    ImageView decoration = null;
                    // Unlike the all-tips branch, this picks the child that
                    // currentFlipperFavoritesViewView marks as showing.
                    if (currentFlipperFavoritesViewView == 0) {
                        tv = (TextView) flipperFavorites.findViewById(R.id.TextView01);
                        decoration = (ImageView) flipperFavorites.findViewById(R.id.decoration01);
                    } 
                    else {
                        tv = (TextView) flipperFavorites.findViewById(R.id.TextView02);
                        decoration = (ImageView) flipperFavorites.findViewById(R.id.decoration02);
                    }
                    TextView tipNofM = (TextView) tabHost.findViewById(R.id.tipNofM);
                    if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                        Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "MSTApplication.favoriteTipsIds.size() = " + MSTApplication.favoriteTipsIds.size());
                    }
                    if (MSTApplication.favoriteTipsIds.size() <= 0) {
                        tv.setText(R.string.noFavoritesFound);
                        tipNofM.setText("");
                        disableAddRemoveFavsButton();
                        decoration.setImageResource(R.drawable.decoration_empty_75x81);
                    } else {
                        Long tipId = MSTApplication.favoriteTipsIds.get(MSTApplication.getFavoriteTipsCurrentTipIndex().intValue());
                        tv.setText(MSTApplication.geefMeDeTip(tipId));
                        tipNofM.setText((MSTApplication.getFavoriteTipsCurrentTipIndex().intValue() + 1) + "/" + MSTApplication.favoriteTipsIds.size());
                        updateAddRemoveFavsIcon(tipId);
                        decoration.setImageResource(pickRandomDecoration(tipId));
                    }
                    
                    // Requests a redraw of the favorites flipper after its child contents changed.
                    flipperFavorites.postInvalidate();
                }
                
            }
	    });
        
        // Select the vendors tab once, then the sessions tab
        tabHost.setCurrentTab(1);
        // Switching to the second tab and then back runs the change listener for both tabs, which
        // fills both flippers, hides then re-enables the go-to-tip button, and leaves the all-tips
        // tab selected.
        tabHost.setCurrentTab(0);
	}

    /**
     * Inflates the tab label from R.layout.tab_indicator; the tab widget is given as parent only
     * so the layout parameters resolve, and attaching is left to the tab host.
     */
    private View buildIndicator(int textId) {
        final TextView indicator = (TextView) getLayoutInflater().inflate(
                R.layout.tab_indicator,
                getTabWidget(), // tab widget is the parent
                false);         // do not attach to the parent
        
        indicator.setText(textId);
        return indicator;
    }

    /**
     * Call this method to set up ad mob in a view.
     * 
     * @param enabled
     * @param showLogsAsVerboseInDebug
     * @param tag
     * @param adView
     */
    private void setupAdMob(boolean enabled, boolean showLogsAsVerboseInDebug, String tag, AdView adView) {
        // If the adView has not yet been set, then set it
        if (this.adView == null) {
            // Only the first ad view passed in is stored; the request below still goes to the view
            // given as argument.
            this.adView = adView;
        }
        
        // Create the ad
        if (enabled) {
            // When ads are enabled, requests an ad with the emulator registered as a test device
            // and routes the results to this activity's AdListener methods; with ads disabled no
            // request is made and the view is left as the layout declared it.
            AdRequest adRequest = new AdRequest();
            adRequest.addTestDevice(AdRequest.TEST_EMULATOR);     // Emulator
            adView.setAdListener(this);
            adView.loadAd(adRequest);
        }
    }

    public void onReceiveAd(Ad ad) {
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "onReceiveAd(): entering");
        }
        // A received ad makes the view visible; until then it keeps the visibility set in the
        // layout.
        adView.setVisibility(View.VISIBLE);
    }
    /**
     * Required by AdListener; this callback and the two below do nothing here.
     */
    public void onDismissScreen(Ad arg0) {
    }
    /**
     * A failed request is only logged, and only when error logging is on; the view's visibility is
     * not changed.
     */
    public void onFailedToReceiveAd(Ad ad, ErrorCode errorCode) {
        if (MSTApplication.LOGGING_ERROR_LEVEL_ENABLED) {
            Log.e(TAG, StarredActivity.class.getSimpleName() + ": " + "onFailedToReceiveAd(): failed to receive ad, error code = (" + errorCode + ")");
        }
    }
    public void onLeaveApplication(Ad arg0) {
    }
    public void onPresentScreen(Ad arg0) {
    }
    
	// This class implements our custom gesture detector.
	class MyGestureDetector extends SimpleOnGestureListener {
	    
	    /**
	     * Accepts only mostly horizontal flings. Example: down at (400, 300), up at (250, 320),
	     * velocityX -900: vertical drift 20 <= 250, leftward travel 150 > 120, speed 900 > 200, so
	     * showNextTip runs; the mirrored rightward fling calls showPreviousTip. Any exception
	     * while reading the events is logged when debug logging is on and the gesture is dropped.
	     * The method returns false in every case.
	     */
	    @Override
	    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "onFling(): Entering");
            }
	        
	        try {
	            if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
	                return false;
	            
	            // right to left swipe
	            if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
	                showNextTip();
	                
	            }
	            // left to right swipe
	            else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
	                showPreviousTip();
	            }
	        } catch (Exception e) {
	            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
	                Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "onFling(): unexpected exception, gesture ignored: ", e);
	            }
	            // nothing
	        }
	        return false;
	    }
	}
	
	/*
	 * Animations for view flipper
	 */
	
	private Animation inFromRightAnimation() {
		// Slides the incoming child from one parent width to the right into place over 500 ms,
		// accelerating; paired with outToLeftAnimation for forward moves.
		Animation inFromRight = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT,  1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		);
		inFromRight.setDuration(500);
		inFromRight.setInterpolator(new AccelerateInterpolator());
		return inFromRight;
	}
	
	private Animation outToLeftAnimation() {
		// Slides the outgoing child from its place to one parent width to the left over the same
		// 500 ms, so both children move together.
		Animation outtoLeft = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		);
		outtoLeft.setDuration(500);
		outtoLeft.setInterpolator(new AccelerateInterpolator());
		return outtoLeft;
	}
	
	private Animation inFromLeftAnimation() {
		// Backward pair: the incoming child enters from one parent width to the left.
		Animation inFromLeft = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT,    -1.0f,  Animation.RELATIVE_TO_PARENT,  0.0f,
		Animation.RELATIVE_TO_PARENT,     0.0f,  Animation.RELATIVE_TO_PARENT,  0.0f
		);
		inFromLeft.setDuration(500);
		inFromLeft.setInterpolator(new AccelerateInterpolator());
		return inFromLeft;
	}
	
	private Animation outToRightAnimation() {
		// Backward pair: the outgoing child leaves to one parent width to the right.
		Animation outtoRight = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT,    0.0f,  Animation.RELATIVE_TO_PARENT,  1.0f,
		Animation.RELATIVE_TO_PARENT,    0.0f,  Animation.RELATIVE_TO_PARENT,  0.0f
		);
		outtoRight.setDuration(500);
		outtoRight.setInterpolator(new AccelerateInterpolator());
		return outtoRight;
	}
	
	/**
	 * Touches that no view consumed reach the activity here and go to the gesture detector; the
	 * result follows the detector, which reports a fling consumed only when onFling returns true.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureDetector.onTouchEvent(event)) {
			return true;
		}
		return false;
	}
	
    /**
     * Shows the next tip.
     */
    private void showNextTip() {
        // Chooses the list by the current tab's tag; any other tag goes to the favorites list as a
        // normal step, not a post-removal one.
        if (TAB_SESSIONS.equals(tabHost.getCurrentTabTag())) {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "showNextTip(): show next for all tips tab");
            }
            
            showNextTipAllTips();
        } else { // Tip to switch to is in favorites
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "showNextTip(): show next for favs tips tab");
            }
            showNextTipFavTips(false);
        }
    }

    /**
     * Show the next tip in all tips.
     */
    private void showNextTipAllTips() {
        // At the last position the index stays and a toast says so. Otherwise the position grows
        // by one, the new tip is written into the hidden child and the flipper slides forward.
        // Example: position 4 of 10 tips becomes 5 and the counter reads 6/10.
        if (MSTApplication.lastAllTipsCurrentTipIndex()) {
            CharSequence text = getApplicationContext().getString(R.string.lastTipReached);
            theToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
            theToast.setGravity(Gravity.BOTTOM, 0, 0);
            theToast.show();
        } else {
            MSTApplication.setAllTipsCurrentTipIndex(MSTApplication.getAllTipsCurrentTipIndex() + 1);
            
            // Pick randomn decoration
            Long currentTipId = MSTApplication.getAllTipsCurrentTipIndex();
            
            // set the new tip in the current view
            if (currentFlipperViewView == 0) {
                // Child 01 is showing, so the new tip goes into child 02 and the flag becomes 1;
                // the else branch does the reverse. Filling the hidden child keeps the old tip
                // visible while it slides out.
                TextView tv = (TextView) flipper.findViewById(R.id.TextView02);
                tv.setText(MSTApplication.geefMeDeTip(MSTApplication.getAllTipsCurrentTipIndex()));
                ImageView decoration = (ImageView) flipper.findViewById(R.id.decoration02);
                decoration.setImageResource(pickRandomDecoration(currentTipId));
                currentFlipperViewView = 1;
            } 
            else { // is at view 2
                TextView tv = (TextView) flipper.findViewById(R.id.TextView01);
                tv.setText(MSTApplication.geefMeDeTip(MSTApplication.getAllTipsCurrentTipIndex()));
                ImageView decoration = (ImageView) flipper.findViewById(R.id.decoration01);
                decoration.setImageResource(pickRandomDecoration(currentTipId));
                currentFlipperViewView = 0;
            }
            TextView tipNofM = (TextView) tabHost.findViewById(R.id.tipNofM);
            tipNofM.setText((MSTApplication.getAllTipsCurrentTipIndex() + 1) + "/" + MSTApplication.ALL_TIPS_LIST.size());
            updateAddRemoveFavsIcon(MSTApplication.getAllTipsCurrentTipIndex());
            // Set the animations
            flipper.setInAnimation(inFromRightAnimation());
            // Animations are set on every move because the same flipper slides both ways; with two
            // children showNext and showPrevious both reach the child just filled, so only the
            // animations set the direction.
            flipper.setOutAnimation(outToLeftAnimation());
            // Do the animation
            flipper.showNext();
        }
    }
    
    /**
     * Show the next favorite tips tip.
     * 
     * @param onLastFavorite
     *            - indicates if the user just removed the current favorite tip, so the index already points at the next one
     */
    private void showNextTipFavTips(boolean onLastFavorite) {
        // With onLastFavorite false this is a normal step: refuse at the last favorite, otherwise
        // increment the position. With true, used right after a removal, both the end check and
        // the increment are skipped, because the position already names the favorite that moved up
        // into it.
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "showNextTipFavTips(): entering");
        }
        if (!onLastFavorite && MSTApplication.lastFavTipsCurrentTipIndex()) {
            CharSequence text = getApplicationContext().getString(R.string.lastFavTipReached);
            theToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
            theToast.setGravity(Gravity.BOTTOM, 0, 0);
            theToast.show();
        } else {
            if (!onLastFavorite) {
                MSTApplication.setFavoriteTipsCurrentTipIndex(MSTApplication.getFavoriteTipsCurrentTipIndex() + 1);
            }
            // The position must be below favoriteTipsIds.size() here, or get throws; callers reach
            // this only with a non-empty list.
            Long currentTipId = MSTApplication.favoriteTipsIds.get(MSTApplication.getFavoriteTipsCurrentTipIndex().intValue());

            // set the new tip in the current view
            if (currentFlipperFavoritesViewView == 0) {
                TextView tv = (TextView) flipperFavorites.findViewById(R.id.TextView02);
                tv.setText(MSTApplication.geefMeDeTip(currentTipId));
                ImageView decoration = (ImageView) flipperFavorites.findViewById(R.id.decoration02);
                decoration.setImageResource(pickRandomDecoration(currentTipId));
                currentFlipperFavoritesViewView = 1;
            } 
            else { // is at view 2
                TextView tv = (TextView) flipperFavorites.findViewById(R.id.TextView01);
                tv.setText(MSTApplication.geefMeDeTip(currentTipId));
                ImageView decoration = (ImageView) flipperFavorites.findViewById(R.id.decoration01);
                decoration.setImageResource(pickRandomDecoration(currentTipId));
                currentFlipperFavoritesViewView = 0;
            }
            TextView tipNofM = (TextView) tabHost.findViewById(R.id.tipNofM);
            // The counter uses the favorites position and favorites count, so 1-based, e.g.
            // position 1 of 2 reads 2/2.
            tipNofM.setText((MSTApplication.getFavoriteTipsCurrentTipIndex() + 1) + "/" + MSTApplication.favoriteTipsIds.size());
            updateAddRemoveFavsIcon(currentTipId);
            // Set the animations
            flipperFavorites.setInAnimation(inFromRightAnimation());
            flipperFavorites.setOutAnimation(outToLeftAnimation());
            // Do the animation
            flipperFavorites.showNext();
        }
    }
    
    /**
     * Shows the previous tip.
     */
    private void showPreviousTip() {
        // Mirror of showNextTip, dispatching to the previous-tip method of the list the current
        // tab shows.
        if (TAB_SESSIONS.equals(tabHost.getCurrentTabTag())) {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "showNextTip(): show prev for all tips tab");
            }
            
            showPrevTipAllTips();
        } else { // Tip to switch to is in favorites
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "showNextTip(): show prev for favs tips tab");
            }
            showPrevTipFavTips(false);
        }
    }

    /**
     * Show the previous tip in all tips.
     */
    private void showPrevTipAllTips() {
        // Mirror of showNextTipAllTips with a first-position check. Example: position 5 of 10
        // becomes 4 and the counter reads 5/10; at position 0 only a toast appears.
        if (MSTApplication.firstAllTipsCurrentTipIndex()) {
            CharSequence text = getApplicationContext().getString(R.string.firstTipReached);
            theToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
            theToast.setGravity(Gravity.BOTTOM, 0, 0);
            theToast.show();
        } else {
            MSTApplication.setAllTipsCurrentTipIndex(MSTApplication.getAllTipsCurrentTipIndex() - 1);
            
            // Pick randomn decoration
            Long currentTipId = MSTApplication.getAllTipsCurrentTipIndex();

            // set the new tip in the current view
            if (currentFlipperViewView == 0) {
                // Same hidden-child writing as the forward step; only the animations and
                // showPrevious differ.
                TextView tv = (TextView) flipper.findViewById(R.id.TextView02);
                tv.setText(MSTApplication.geefMeDeTip(MSTApplication.getAllTipsCurrentTipIndex()));
                ImageView decoration = (ImageView) flipper.findViewById(R.id.decoration02);
                decoration.setImageResource(pickRandomDecoration(currentTipId));
                currentFlipperViewView = 1;
            } 
            else { // is at view 2
                TextView tv = (TextView) flipper.findViewById(R.id.TextView01);
                tv.setText(MSTApplication.geefMeDeTip(MSTApplication.getAllTipsCurrentTipIndex()));
                ImageView decoration = (ImageView) flipper.findViewById(R.id.decoration01);
                decoration.setImageResource(pickRandomDecoration(currentTipId));
                currentFlipperViewView = 0;
            }
            TextView tipNofM = (TextView) tabHost.findViewById(R.id.tipNofM);
            tipNofM.setText((MSTApplication.getAllTipsCurrentTipIndex() + 1) + "/" + MSTApplication.ALL_TIPS_LIST.size());
            updateAddRemoveFavsIcon(MSTApplication.getAllTipsCurrentTipIndex());
            // Set the animations
            flipper.setInAnimation(inFromLeftAnimation());
            // Backward animation pair, so the new tip enters from the left.
            flipper.setOutAnimation(outToRightAnimation());
            // Do the animation
            flipper.showPrevious();
        }
    }
    
    /**
     * Show the previous favorte tips tip.
     * 
     * @param onLastFavorite
     *            - indicates if the user just removed a favorite tip, and wants to move to the previous, but is currently on the last
     */
    private void showPrevTipFavTips(boolean onLastFavorite) {
        // With onLastFavorite true the first-favorite check is skipped but the decrement still
        // runs; the remove handler passes true only when the position lies one past the new end,
        // so it lands on the new last favorite. Example: position 2 with 2 favorites left becomes
        // 1.
        if (!onLastFavorite && MSTApplication.firstFavTipsCurrentTipIndex()) {
            CharSequence text = getApplicationContext().getString(R.string.firstFavTipReached);
            theToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
            theToast.setGravity(Gravity.BOTTOM, 0, 0);
            theToast.show();
        } else {
            // Move to the previous tip
            MSTApplication.setFavoriteTipsCurrentTipIndex(MSTApplication.getFavoriteTipsCurrentTipIndex() - 1);
            // Maps the decreased position to a tip id; a normal step never reaches here at
            // position 0 because the check above stops it.
            Long currentTipId = MSTApplication.favoriteTipsIds.get(MSTApplication.getFavoriteTipsCurrentTipIndex().intValue());

            // set the new tip in the current view
            if (currentFlipperFavoritesViewView == 0) {
                TextView tv = (TextView) flipperFavorites.findViewById(R.id.TextView02);
                tv.setText(MSTApplication.geefMeDeTip(currentTipId));
                ImageView decoration = (ImageView) flipperFavorites.findViewById(R.id.decoration02);
                decoration.setImageResource(pickRandomDecoration(currentTipId));
                currentFlipperFavoritesViewView = 1;
            } 
            else { // is at view 2
                TextView tv = (TextView) flipperFavorites.findViewById(R.id.TextView01);
                tv.setText(MSTApplication.geefMeDeTip(currentTipId));
                ImageView decoration = (ImageView) flipperFavorites.findViewById(R.id.decoration01);
                decoration.setImageResource(pickRandomDecoration(currentTipId));
                currentFlipperFavoritesViewView = 0;
            }
            TextView tipNofM = (TextView) tabHost.findViewById(R.id.tipNofM);
            tipNofM.setText((MSTApplication.getFavoriteTipsCurrentTipIndex() + 1) + "/" + MSTApplication.favoriteTipsIds.size());
            updateAddRemoveFavsIcon(currentTipId);
            // Set the animations
            flipperFavorites.setInAnimation(inFromLeftAnimation());
            flipperFavorites.setOutAnimation(outToRightAnimation());
            // Do the animation
            flipperFavorites.showPrevious();
        }
    }

    /**
     * Show the current tip in all tips, animating forward.
     */
    private void setNextTipAllTips() {
        // Pick randomn decoration
        Long currentTipId = MSTApplication.getAllTipsCurrentTipIndex();
        
        // set the new tip in the current view
        if (currentFlipperViewView == 0) {
            // Unlike showNextTipAllTips, no bounds check or index change happens here: the go-to
            // dialog has already set the position, and this only renders it into the hidden child
            // and slides forward.
            TextView tv = (TextView) flipper.findViewById(R.id.TextView02);
            tv.setText(MSTApplication.geefMeDeTip(MSTApplication.getAllTipsCurrentTipIndex()));
            ImageView decoration = (ImageView) flipper.findViewById(R.id.decoration02);
            decoration.setImageResource(pickRandomDecoration(currentTipId));
            currentFlipperViewView = 1;
        } 
        else { // is at view 2
            TextView tv = (TextView) flipper.findViewById(R.id.TextView01);
            tv.setText(MSTApplication.geefMeDeTip(MSTApplication.getAllTipsCurrentTipIndex()));
            ImageView decoration = (ImageView) flipper.findViewById(R.id.decoration01);
            decoration.setImageResource(pickRandomDecoration(currentTipId));
            currentFlipperViewView = 0;
        }
        TextView tipNofM = (TextView) tabHost.findViewById(R.id.tipNofM);
        tipNofM.setText((MSTApplication.getAllTipsCurrentTipIndex() + 1) + "/" + MSTApplication.ALL_TIPS_LIST.size());
        updateAddRemoveFavsIcon(MSTApplication.getAllTipsCurrentTipIndex());
        // Set the animations
        flipper.setInAnimation(inFromRightAnimation());
        flipper.setOutAnimation(outToLeftAnimation());
        // Do the animation
        flipper.showNext();
    }

    /**
     * Show the current tip in all tips, animating backward.
     */
    private void setPrevTipAllTips() {
        // Pick randomn decoration
        Long currentTipId = MSTApplication.getAllTipsCurrentTipIndex();

        // set the new tip in the current view
        if (currentFlipperViewView == 0) {
            // Backward counterpart for the go-to dialog: renders the already-set position into the
            // hidden child and slides in from the left.
            TextView tv = (TextView) flipper.findViewById(R.id.TextView02);
            tv.setText(MSTApplication.geefMeDeTip(MSTApplication.getAllTipsCurrentTipIndex()));
            ImageView decoration = (ImageView) flipper.findViewById(R.id.decoration02);
            decoration.setImageResource(pickRandomDecoration(currentTipId));
            currentFlipperViewView = 1;
        } 
        else { // is at view 2
            TextView tv = (TextView) flipper.findViewById(R.id.TextView01);
            tv.setText(MSTApplication.geefMeDeTip(MSTApplication.getAllTipsCurrentTipIndex()));
            ImageView decoration = (ImageView) flipper.findViewById(R.id.decoration01);
            decoration.setImageResource(pickRandomDecoration(currentTipId));
            currentFlipperViewView = 0;
        }
        TextView tipNofM = (TextView) tabHost.findViewById(R.id.tipNofM);
        tipNofM.setText((MSTApplication.getAllTipsCurrentTipIndex() + 1) + "/" + MSTApplication.ALL_TIPS_LIST.size());
        updateAddRemoveFavsIcon(MSTApplication.getAllTipsCurrentTipIndex());
        // Set the animations
        flipper.setInAnimation(inFromLeftAnimation());
        flipper.setOutAnimation(outToRightAnimation());
        // Do the animation
        flipper.showPrevious();
    }
    
    /**
     * Pick a decoration based on tipId
     * 
     * @param tipId
     * @return the drawable resource of the decoration
     */
    private int pickRandomDecoration(Long tipId) {
        // Not random: the id modulo 7 picks one of seven images, so a tip always gets the same
        // decoration. Example: id 15 gives 1 and decoration_money_06; id 13 gives 6 and falls to
        // the default. Java's remainder keeps the sign, so a negative id also falls to the
        // default.
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "pickRandomDecoration(): entering");
        }
        // This initial value is overwritten by every branch of the switch, including default.
        int currentDecoration = R.drawable.decoration_money_11_75x81;

        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "pickRandomDecoration(): tipId.intValue() % 7 = " + (tipId.intValue() % 7));
        }
        switch (tipId.intValue() % 7) {
            case 0:
                currentDecoration = R.drawable.decoration_money_05_75x73;
                break;
            case 1:
                currentDecoration = R.drawable.decoration_money_06_75x74;
                break;
            case 2:
                currentDecoration = R.drawable.decoration_money_07_75x74;
                break;
            case 3:
                currentDecoration = R.drawable.decoration_money_08_75x72;
                break;
            case 4:
                currentDecoration = R.drawable.decoration_money_09_75x81;
                break;
            case 5:
                currentDecoration = R.drawable.decoration_money_10_75x72;
                break;
            default:
                currentDecoration = R.drawable.decoration_money_11_75x81;
        }
        return currentDecoration;
    }

    /**
     * The activity's own OnTabChangeListener method only logs; tab switches are handled by the
     * listener given to the tab host in setupSessionsTab.
     */
    public void onTabChanged(String tabName)
    {
        if (tabName.equals(TAB_SESSIONS)) {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "onTabChanged(): all tips tab clicked");
            }
        } else if (tabName.equals(TAB_VENDORS)) {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "onTabChanged(): fav tips tab clicked");
            }
        }
    }
    
    /**
     * Only DIALOG_TEXT_ENTRY builds a dialog; any other id returns null. The edit field gets the
     * text watcher so each change is validated with toast feedback.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog alertDialog = null;
        
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d(TAG, MSTApplication.class.getSimpleName() + ": " + "onCreateDialog(): entering");
        }
        
        switch (id) {
        case DIALOG_TEXT_ENTRY:
            // Dialog with a custom layout for entering a tip number
            LayoutInflater factory = LayoutInflater.from(this);
            // Inflated without a parent because the dialog supplies its own container through
            // setView.
            final View textEntryView = factory.inflate(R.layout.alert_dialog_text_entry, null);
            final EditText tipNr = (EditText) textEntryView.findViewById(R.id.tipNr);
            tipNr.addTextChangedListener(tipNrTextChangedListener);
            
            alertDialog = new AlertDialog.Builder(StarredActivity.this)
            .setTitle(R.string.goToTipDialogTitle)
            .setView(textEntryView)
            .setPositiveButton(R.string.goToTipDialogOk, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                        Log.d(TAG, MSTApplication.class.getSimpleName() + ": " + "onCreateDialog(): clicked OK");
                    }
                    // validateEnteredTipNr returns the 1-based number or -1, so only values from 1
                    // up move anything. The number becomes a 0-based position and the slide
                    // direction follows its relation to the current one. Example: at position 4,
                    // shown as 5/N, entering 2 sets position 1 and slides backward; entering 5
                    // equals the current position and nothing happens.
                    int newTipNrValue = validateEnteredTipNr(tipNr.getText().toString());
                    if (newTipNrValue >= 1) {
                        long currentTipIndex = MSTApplication.getAllTipsCurrentTipIndex();
                        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                            Log.d(TAG, MSTApplication.class.getSimpleName() + ": " + "onCreateDialog(): current tip = " + currentTipIndex + ", new tip nr index = " + (newTipNrValue-1));
                        }
                        if ((newTipNrValue - 1) < currentTipIndex) {
                            MSTApplication.setAllTipsCurrentTipIndex(new Long(newTipNrValue - 1));
                            setPrevTipAllTips();
                        } else if ((newTipNrValue - 1) > currentTipIndex) {
                            MSTApplication.setAllTipsCurrentTipIndex(new Long(newTipNrValue - 1));
                            setNextTipAllTips();
                        }
                    }
                }
            })
            .setNegativeButton(R.string.goToTipDialogCancel, new DialogInterface.OnClickListener() {
                // Cancel only logs; the dialog closes through the builder's default button
                // handling.
                public void onClick(DialogInterface dialog, int whichButton) {

                    /* User clicked cancel so do_nothing */
                	if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                        Log.d(TAG, MSTApplication.class.getSimpleName() + ": " + "onCreateDialog(): clicked cancel");
                	}
                }
            })
            .create();
            break;
        }
        return alertDialog;
    }
    
    /**
     * Returns the entered number when it parses and lies in 1..ALL_TIPS_SIZE, otherwise -1. Empty
     * text returns -1 without a message; unparsable or out-of-range text also shows a toast,
     * cancelling the previous one first. Example with ALL_TIPS_SIZE 100: "42" gives 42, "150"
     * gives -1 with the range toast, "4a" gives -1 with the parse toast.
     */
    private int validateEnteredTipNr(String newTipNrText) {
        Integer newTipNr = -1;
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "validateEnteredTipNr(): tipNrText afterTextChanged.");
        }
        
        if (Utils.isEmpty(newTipNrText)) {
            newTipNr = -1;
        } else {
            boolean error = false;
            
            try {
                // Integer.valueOf throws NumberFormatException for non-digits and for numbers
                // beyond int range, such as "99999999999".
                newTipNr = Integer.valueOf(newTipNrText);
                if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                    Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "validateEnteredTipNr(): entered tipNr '" + newTipNr + "'.");
                }
            } catch (NumberFormatException ex) {
                error = true;
                if (MSTApplication.LOGGING_WARN_LEVEL_ENABLED) {
                    Log.w(TAG, StarredActivity.class.getSimpleName() + ": " + "validateEnteredTipNr() unable to parse tipNr '" + newTipNrText + "'.");
                }
                if (theToast != null) {
                    theToast.cancel();
                }
                theToast = Toast.makeText(getApplicationContext(), getString(R.string.goToTipUnableToParseTipNr), Toast.LENGTH_SHORT);
                theToast.setGravity(Gravity.BOTTOM, 0, 0);
                theToast.show();
            }

            // The range check is skipped after a parse error, so at most one toast appears per
            // call.
            if (!error && (newTipNr < 1 || newTipNr > MSTApplication.ALL_TIPS_SIZE)) {
                error = true;
                if (theToast != null) {
                    theToast.cancel();
                }
                // The range message is formatted with ALL_TIPS_SIZE as its argument, so it can
                // name the upper limit.
                theToast = Toast.makeText(getApplicationContext(), getString(R.string.goToTipInvalidTipNr, Long.valueOf(MSTApplication.ALL_TIPS_SIZE)), Toast.LENGTH_SHORT);
                theToast.setGravity(Gravity.BOTTOM, 0, 0);
                theToast.show();
            }

            // Any error turns the result into -1, which the OK handler ignores.
            if (error) {
                newTipNr = -1;
            }
        }
        
        return newTipNr;
    }
    
    /**
     * Selects the text inside of the dialog edit field and puts the focus on that field.
     */
    @Override
    protected void onPrepareDialog(int id, final Dialog dialog) {
        // Runs before every display of the dialog: the whole previous entry is selected so typing
        // replaces it, and the soft keyboard is requested whenever the field gains focus.
        if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
            Log.d(TAG, MSTApplication.class.getSimpleName() + ": " + "onPrepareDialog(): entering");
        }
        EditText editText = (EditText) dialog.findViewById(R.id.tipNr);
        editText.requestFocus();
        editText.setSelection(0, editText.getText().length());
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                    Log.d(TAG, MSTApplication.class.getSimpleName() + ": " + "onPrepareDialog(): tipNr has focus??");
                }
                if (hasFocus) {
                    if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                        Log.d(TAG, MSTApplication.class.getSimpleName() + ": " + "onPrepareDialog(): tipNr has FOCUS");
                    }
                    // Asks the dialog window to keep the soft keyboard shown while the tip number
                    // field has focus.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }

            }
            
        });
    }
    
    /**
     * Attached to the tip number field in onCreateDialog; it validates after every change only for
     * the toast feedback, discards the result, and the OK button validates the text again.
     */
    private TextWatcher tipNrTextChangedListener = new TextWatcher() {

        public void afterTextChanged(Editable s) {
            if (MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED) {
                Log.d(TAG, StarredActivity.class.getSimpleName() + ": " + "tipNrText afterTextChanged.");
            }
            
            String newTipNrText = s.toString();
            validateEnteredTipNr(newTipNrText);
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
        }
        
        

    };
    
}
