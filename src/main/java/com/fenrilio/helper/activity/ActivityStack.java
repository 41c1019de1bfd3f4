package com.fenrilio.helper.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open AppActivities, the last resumed on top.
 */
public class ActivityStack {

    private static final List<Activity> activities = new ArrayList<>();

    static void push(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every open activity of class cls.
     */
    public static void finishActivity(Class<?> cls) {
        finish(cls, false);
    }

    /**
     * Finishes every open activity but those of class cls.
     */
    public static void retainActivity(Class<?> cls) {
        finish(cls, true);
    }

    private static void finish(Class<?> cls, boolean retain) {
        for (Activity activity : new ArrayList<>(activities)) {
            if ((activity.getClass() == cls) != retain) activity.finish();
        }
    }
}
