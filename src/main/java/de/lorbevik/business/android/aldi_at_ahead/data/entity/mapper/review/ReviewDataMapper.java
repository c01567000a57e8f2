/*
 * Builds the domain ReviewModel from a review returned by the Bazaarvoice SDK, combining the
 * review's own fields with feature flags read from the configuration repository. The SDK's loosely
 * typed data (client responses, photos and context data values) is serialised to JSON with Gson
 * and parsed back into the app's rating entity classes. Missing text becomes an empty string and a
 * missing recommendation becomes false. The client-response fields stay null when there is no
 * response.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.review;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.bazaarvoice.bvandroidsdk.Review;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.rating.ReviewComment;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.rating.ReviewImageWrapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.rating.ReviewUser;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.rating.ReviewUserAge;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.rating.ReviewUserGender;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.rating.ReviewModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

public class ReviewDataMapper extends AbstractMapper<Review, ReviewModel> {

    /**
     * Source of the feature flags that are copied into every mapped review.
     */
    @NonNull
    private final ConfigurationRepository appConfigurationRepository;

    @Inject
    public ReviewDataMapper(@NonNull ConfigurationRepository appConfigurationRepository) {
        this.appConfigurationRepository = appConfigurationRepository;
    }

    @NonNull
    @Override
    public ReviewModel mapItem(@NonNull Review review) {
        // The configuration is read once per flag for every review mapped, so a list of reviews
        // repeats these six lookups per item. The flag passed on as favorite-stores comes from
        // the brochure web-view flag.
        final boolean isFavoriteStoresEnabled = appConfigurationRepository.getConfigurationModel().map(AppConfigurationModel::getBrochureWebviewEnabled).blockingGet();
        // Each blockingGet holds the calling thread until the repository emits its configuration.
        final boolean isBrochureAndLeafletEnabled = appConfigurationRepository.getConfigurationModel().map(AppConfigurationModel::isBrochureEnabled).blockingGet();
        final boolean isBuyOnline = appConfigurationRepository.getConfigurationModel().map(AppConfigurationModel::isOnline).blockingGet();
        final boolean isCompareProductsEnabled = appConfigurationRepository.getConfigurationModel().map(AppConfigurationModel::getProductCompareEnabled).blockingGet();
        final boolean isRecipeEnabled = appConfigurationRepository.getConfigurationModel().map(AppConfigurationModel::getRecipeEnabled).blockingGet();
        final boolean isGuestCheckoutEnabled = appConfigurationRepository.getConfigurationModel().map(AppConfigurationModel::getGuestCheckoutEnabled).blockingGet();

        // Only the first client response is used: its department, date and text go into the model,
        // or null for all three when the review has none.
        final ReviewComment firstClientResponse = getFirstClientResponse(review.getClientResponses());
        final String userLocation = parseLocationPrefix(review.getUserLocation());
        // The age label and gender value come from the context data. An absent key leaves a fresh
        // default object, and its label or value, if null, maps to an empty string.
        final ReviewUser contextDataValues = buildContextRatings(review.getContextDataValues());
        // The recipe-dependent argument is true only when the recipe flag is on and the review
        // carries any recommendation value, whether that value is true or false.
        return new ReviewModel(
                review.getTitle() != null ? review.getTitle() : "",
                review.getReviewText() != null ? review.getReviewText() : "",
                review.getUserNickname() != null ? review.getUserNickname() : "",
                review.getSubmissionDate(),
                review.getRating(),
                review.getId(),
                review.getSubmissionId(),
                review.getTotalPositiveFeedbackCount(),
                review.getTotalNegativeFeedbackCount(),
                firstClientResponse != null ? firstClientResponse.getDepartment() : null,
                firstClientResponse != null ? firstClientResponse.getDate() : null,
                firstClientResponse != null ? firstClientResponse.getResponse() : null,
                isFavoriteStoresEnabled,
                isRecipeEnabled && review.getRecommended() != null,
                userLocation != null ? userLocation : "",
                review.getRecommended() != null ? review.getRecommended() : false,
                (contextDataValues.getAge().getLabel() != null) ? contextDataValues.getAge().getLabel() : "",
                (contextDataValues.getGender().getValue() != null) ? contextDataValues.getGender().getValue() : "",
                parsePhotos(review.getPhotos()) != null ? parsePhotos(review.getPhotos()) : Collections.emptyList(),
                isBrochureAndLeafletEnabled,
                isBuyOnline,
                isCompareProductsEnabled,
                isGuestCheckoutEnabled
        );
    }

    /**
     * Round-trips the SDK's untyped list through Gson JSON to obtain typed ReviewComment objects.
     * A null list serialises to the JSON literal null and parses back to null, so null and empty
     * input both return null.
     */
    private ReviewComment getFirstClientResponse(List<Object> clientResponse) {
        Gson gson = new Gson();
        String json = gson.toJson(clientResponse);
        List<ReviewComment> reviewComments = gson.fromJson(json, new TypeToken<List<ReviewComment>>() {
        }.getType());
        if (reviewComments != null && reviewComments.size() > 0) {
            return reviewComments.get(0);
        }
        return null;
    }

    /**
     * Uses the same JSON round trip as getFirstClientResponse to yield typed photo wrappers. Null
     * input gives null, which mapItem replaces with an empty list.
     */
    private List<ReviewImageWrapper> parsePhotos(List<?> photos) {
        Gson gson = new Gson();
        String json = gson.toJson(photos);
        return gson.fromJson(json, new TypeToken<List<ReviewImageWrapper>>() {
        }.getType());
    }

    /**
     * Scans the context data map twice, once for the key "Age" and once for "Gender", and
     * deserialises each matching value through JSON into its entity class. The AtomicReference
     * holders let the lambdas replace the defaults, because lambdas may only capture effectively
     * final locals. Keys are compared with equals, so their case must match exactly.
     */
    private ReviewUser buildContextRatings(Map<?, ?> contextDataValues) {
        AtomicReference<ReviewUserAge> ratingForAge = new AtomicReference<>(new ReviewUserAge());
        AtomicReference<ReviewUserGender> ratingForGender = new AtomicReference<>(new ReviewUserGender());
        Stream.of(contextDataValues)
                .filter(entrySet -> entrySet.getKey().equals("Age"))
                .forEach(entry -> {
                    Gson gson = new Gson();
                    String json = gson.toJson(entry.getValue());
                    ratingForAge.set(gson.fromJson(json, ReviewUserAge.class));
                });
        Stream.of(contextDataValues)
                .filter(entrySet -> entrySet.getKey().equals("Gender"))
                .forEach(entry -> {
                    Gson gson = new Gson();
                    String json = gson.toJson(entry.getValue());
                    ratingForGender.set(gson.fromJson(json, ReviewUserGender.class));
                });

        ReviewUser reviewUser = new ReviewUser();
        reviewUser.setAge(ratingForAge.get());
        reviewUser.setGender(ratingForGender.get());
        return reviewUser;
    }

    /**
     * Returns the text before the first slash only when splitting gives at least two parts, and
     * mapItem turns a null result into an empty string. For example, "Linz/AT" gives "Linz" and
     * "/AT" gives an empty string. "Linz" and "Linz/" both give null, because String.split drops
     * trailing empty strings.
     */
    private String parseLocationPrefix(String userLocation) {
        String result = null;
        if (userLocation != null) {
            String[] split = userLocation.split("/");
            if (split.length > 1) {
                result = split[0];
            }
        }
        return result;
    }
}
