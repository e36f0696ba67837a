/*
 * Shows one category's image full screen. onCreate reads a Category parcel from the launching
 * intent's extras, decodes its image resource into a bitmap held in a field, and shows it in the
 * image view. It then passes the root content view, this activity, the toast field and the
 * category to MSTApplication.setUpCourtesyOf. Without any extras the activity finishes at once.
 * onDestroy later detaches that drawable from the view and recycles the same bitmap, so the two
 * fields link the two lifecycle calls.
 */
package nl.velrevan.android.mst;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import nl.velrevan.android.mst.model.Category;

public class CategoryImageFullscreenActivity extends AppCompatActivity {
    private Bitmap categoryImageBitmap;
    private ImageView categoryImageView;
    private Category category;

    private Toast theToast = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_image_fullscreen);

        final Bundle extras = getIntent().getExtras();

        category = null;

        // Returning right after finish() keeps the rest of onCreate from running with no category
        // to show.
        if ( extras == null ) {
            if ( MSTApplication.LOGGING_ERROR_LEVEL_ENABLED ) Log.e("MST", CategoryImageFullscreenActivity.class.getSimpleName() + ": onCreate(): apparently it is possible that in some situation the user can start this activity without a category passed in... hmmm. Just finish the activity");
            finish();
            return;
        } else {
            // The category arrives as a Parcelable under SELECTED_CATEGORY_ENTRY; if that key is
            // missing, category stays null and the decode below throws.
            category = extras.getParcelable(MSTApplication.SELECTED_CATEGORY_ENTRY);
            if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.d("MST", CategoryImageFullscreenActivity.class.getSimpleName() + ": onCreate(): selected category from intent = " + category);
        }

        Toast.makeText(this, "Loading full screen image...", Toast.LENGTH_SHORT).show();
        categoryImageView = (ImageView) findViewById(R.id.categoryImage);

        // Decodes the whole resource with default options, with no sampling. The bitmap is kept in
        // a field so onDestroy can recycle it.
        categoryImageBitmap = BitmapFactory.decodeResource(getResources(), category.getImageResourceId());
        categoryImageView.setImageBitmap(categoryImageBitmap);

        MSTApplication.setUpCourtesyOf(findViewById(android.R.id.content), this, theToast, category);
    }

    @Override
    public void onDestroy() {
        if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.e("MST", CategoryImageFullscreenActivity.class.getSimpleName() + ": onDestroy(): entering");

        super.onDestroy();

        // If the view holds no drawable, getDrawable() returns null and the resulting exception is
        // caught and logged as a warning, so onDestroy still goes on to the bitmap.
        if ( categoryImageView != null ) {
            try {
                if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.e("MST", CategoryImageFullscreenActivity.class.getSimpleName() + ": onDestroy(): nulling categoryImageView");
                categoryImageView.getDrawable().setCallback(null);
                categoryImageView.setImageDrawable(null);
            } catch (Exception e) {
                if ( MSTApplication.LOGGING_WARN_LEVEL_ENABLED ) Log.w("MST", CategoryImageFullscreenActivity.class.getSimpleName() + ": onDestroy(): unable null drawable stuff, exception = ", e);
            }
        }

        // The view has already dropped its drawable above, so it no longer draws this bitmap when
        // it is recycled.
        if ( categoryImageBitmap != null) {
            // Free the memory of the full screen bitmap
            if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.e("MST", CategoryImageFullscreenActivity.class.getSimpleName() + ": onDestroy(): recycling categoryImageView");
            try {
                categoryImageBitmap.recycle();
            } catch (Exception e) {
                if ( MSTApplication.LOGGING_WARN_LEVEL_ENABLED ) Log.w("MST", CategoryImageFullscreenActivity.class.getSimpleName() + ": onDestroy(): unable to recycle bitmap, exception = ", e);
            }
        }
    }
}
