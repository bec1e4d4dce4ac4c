/*
 * Records three analytics events (list refresh, buy and save) through one helper. The helper
 * builds an event with the caller's name and tags it with the product-list page. It adds the
 * product id when one is given and the customer id when a customer is set, then hands the event to
 * BaseApplication for recording.
 */
package com.dalvitro.dalvitro.utils;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.net.AmazonEventName;
import com.dalvitro.data.net.ChicMePage;

/**
 * Amazon analytics events recorded from the product lists of many screens.
 */
public class AmazonEventNameUtils {

    public static void ProductListRefresh() {
        // A refresh has no product, so relatedId is left off the event.
        record(AmazonEventName.PRODUCT_LIST_REFRESH, null);
    }

    public static void productBuy(String id) {
        record(AmazonEventName.PRODUCT_BUY, id);
    }

    public static void productSave(String id) {
        record(AmazonEventName.PRODUCT_SAVE, id);
    }

    private static void record(String eventName, String relatedId) {
        // Analytics failures are only printed, so they never stop the list.
        try {
            AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(eventName)
                    .withAttribute("currentPage", ChicMePage.PRODUCT_LIST);
            if (relatedId != null) {
                event = event.withAttribute("relatedId", relatedId);
            }
            // When no customer is set, customerId is omitted rather than sent empty.
            if (BaseApplication.mSession.customer != null) {
                event = event.withAttribute("customerId", BaseApplication.mSession.customer.id);
            }
            BaseApplication.recordAmazonEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
