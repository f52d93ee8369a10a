/*
 * Exposes a shared static list built from the POST_NOTIFICATIONS Android permission name.
 */
package permissions;

import java.util.List;

import app.ui.util2.SearchTipsConverter;

public abstract class NotificationPermissions {
    public static final List permissions = SearchTipsConverter.singletonListOf("android.permission.POST_NOTIFICATIONS");
}
