// Stand-in for the Bazaarvoice Conversations SDK (com.bazaarvoice.bvandroidsdk, not served by Maven
// Central): one review as the backend stand-in returns it. Photos, client responses and context
// data keep the Bazaarvoice wire shape (PascalCase keys, photo "Sizes"), so they serialise the way
// the SDK's own objects do.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Review {
    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd"};

    private final String id;
    private final String submissionId;
    private final String title;
    private final String reviewText;
    private final String userNickname;
    private final String userLocation;
    private final Date submissionDate;
    private final int rating;
    private final Boolean recommended;
    private final int totalPositiveFeedbackCount;
    private final int totalNegativeFeedbackCount;
    private final List<Object> photos = new ArrayList<>();
    private final List<Object> clientResponses = new ArrayList<>();
    private final Map<String, Object> contextDataValues = new LinkedHashMap<>();

    Review(JSONObject json) {
        id = text(json, "id");
        submissionId = text(json, "submissionId");
        title = text(json, "title");
        reviewText = text(json, "reviewText");
        userNickname = text(json, "userNickname");
        userLocation = text(json, "userLocation");
        submissionDate = parseDate(text(json, "submissionTime"));
        rating = json.optInt("rating");
        recommended = json.isNull("isRecommended") ? null : json.optBoolean("isRecommended");
        totalPositiveFeedbackCount = json.optInt("totalPositiveFeedbackCount");
        totalNegativeFeedbackCount = json.optInt("totalNegativeFeedbackCount");

        JSONArray photoArray = json.optJSONArray("photos");
        for (int i = 0; photoArray != null && i < photoArray.length(); i++) {
            String url = photoArray.optJSONObject(i).optString("url");
            Map<String, Object> sizes = new LinkedHashMap<>();
            for (String size : new String[]{"normal", "thumbnail", "large"}) {
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("Id", size);
                image.put("Url", url);
                sizes.put(size, image);
            }
            photos.add(Collections.singletonMap("Sizes", sizes));
        }

        JSONArray responseArray = json.optJSONArray("clientResponses");
        for (int i = 0; responseArray != null && i < responseArray.length(); i++) {
            clientResponses.add(plain(responseArray.opt(i)));
        }

        JSONObject contextData = json.optJSONObject("contextDataValues");
        for (Iterator<String> keys = contextData != null ? contextData.keys() : Collections.emptyIterator(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = contextData.opt(key);
            if (value instanceof JSONObject) {
                contextDataValues.put(key, plain(value));
            } else {
                Map<String, Object> dimension = new LinkedHashMap<>();
                dimension.put("Id", key);
                dimension.put("Value", String.valueOf(value));
                dimension.put("ValueLabel", String.valueOf(value));
                dimension.put("DimensionLabel", key);
                contextDataValues.put(key, dimension);
            }
        }
    }

    private static String text(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    /** Turns parsed JSON into maps and lists, with keys written in PascalCase as Bazaarvoice does. */
    private static Object plain(Object value) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                String name = key.isEmpty() ? key : Character.toUpperCase(key.charAt(0)) + key.substring(1);
                map.put(name, plain(object.opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : DATE_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.ROOT).parse(text);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public String getSubmissionId() {
        return submissionId;
    }

    public String getTitle() {
        return title;
    }

    public String getReviewText() {
        return reviewText;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public Date getSubmissionDate() {
        return submissionDate;
    }

    public int getRating() {
        return rating;
    }

    public Boolean getRecommended() {
        return recommended;
    }

    public int getTotalPositiveFeedbackCount() {
        return totalPositiveFeedbackCount;
    }

    public int getTotalNegativeFeedbackCount() {
        return totalNegativeFeedbackCount;
    }

    public List<Object> getPhotos() {
        return photos;
    }

    public List<Object> getClientResponses() {
        return clientResponses;
    }

    public Map<String, Object> getContextDataValues() {
        return contextDataValues;
    }
}
