package com.talbeza.orlandoresort.utils.analytics;

import com.google.firebase.c;

public class AnalyticsIds {

    public static String getInstanceId() {
        return c.j().l().e();
    }
}
