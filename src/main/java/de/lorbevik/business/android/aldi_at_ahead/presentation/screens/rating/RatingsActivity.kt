/*
 * Hosts the rating screens. It reads product data from its start Intent and hands it to the
 * injected RatingsPresenter, whose callback showRatingDetails puts a ReviewListFragment into
 * fragment_container. createIntent and onCreate use the same extra keys, so a key changed in one
 * place must be changed in the other. Every fragment change is added to the back stack, and a back
 * press closes the activity once only one entry is left.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

class RatingsActivity : RatingsActivityBase<RatingsPresenter>(), RatingDetailsView,
    BaseFragment.Listener {

    @Inject
    override lateinit var presenter: RatingsPresenter

    companion object {

        /**
         * Builds the start Intent; source travels as a Serializable extra, which onCreate casts
         * back to ContentType.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            productId: String,
            marketingName: String,
            source: ContentType,
            averageRating: Double,
            numberOfReviews: Int,
        ): Intent {
            val intent = Intent(context, RatingsActivity::class.java)
            intent.apply {
                putExtra("arg_product_id", productId)
                putExtra("arg_marketing_name", marketingName)
                putExtra("arg_source_tag", source)
                putExtra("arg_average_rating", averageRating)
                putExtra("arg_number_of_reviews", numberOfReviews)
            }
            return intent
        }
    }

    /**
     * Lets fragments push another screen through BaseFragment.Listener, using the same slide
     * animations and back stack entry as showRatingDetails.
     */
    override fun showFragment(fragment: Fragment, tag: String?) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_right_in,
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out,
            )
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Called by RatingsPresenter; the pop animations reverse the enter slide when the user goes
     * back.
     */
    override fun showRatingDetails(
        productId: String,
        marketingName: String,
        source: ContentType,
        averageRating: Double,
        numberOfReviews: Int,
    ) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_right_in,
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out,
            )
            .replace(
                R.id.fragment_container,
                ReviewListFragment.newInstance(
                    productId,
                    marketingName,
                    source,
                    averageRating,
                    numberOfReviews,
                ),
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onBackPressed() {
        // The last remaining entry is the first review list, and popping it would leave the
        // container empty. The activity therefore finishes and plays the reverse slide instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
        } else {
            super<RatingsActivityBase>.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ratings)

        // Missing string extras become empty strings rather than null.
        val productId = intent.getStringExtra("arg_product_id").orEmpty()
        val marketingName = intent.getStringExtra("arg_marketing_name").orEmpty()

        // API 33 added a typed getSerializableExtra, and older versions need the deprecated
        // untyped call. In either case the cast throws if the extra is absent, so the Intent
        // should come from createIntent.
        val source: ContentType = if (PermissionUtils.isAndroid13OrLater()) {
            intent.getSerializableExtra(
                "arg_source_tag",
                ContentType::class.java,
            ) as ContentType
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(
                "arg_source_tag",
            ) as ContentType
        }

        // Missing numeric extras fall back to 0.0 and 0.
        val averageRating = intent.getDoubleExtra("arg_average_rating", 0.0)
        val numberOfReviews = intent.getIntExtra("arg_number_of_reviews", 0)

        // After recreation the fragment manager restores the fragments and back stack, so loading
        // again would stack a second review list.
        if (savedInstanceState == null) {
            presenter.loadRatings(productId, marketingName, source, averageRating, numberOfReviews)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume so the color is applied again each time the activity comes back to the
        // foreground.
        applyStatusBarColor(R.color.midBlue)
    }

    /**
     * Sends fragment back requests through the same back stack handling as the system back key.
     */
    override fun goBack() {
        onBackPressed()
    }

    /**
     * This screen supplies no offline view binding.
     */
    override fun getOfflineBinding(): ViewModelBinding? {
        return null
    }
}
