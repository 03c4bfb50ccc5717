/*
 * Pairs a restriction key with the user types it applies to, and takes its description from
 * XbhRestrictions when constructed; isRestricted checks a user type against the scopes, while
 * equality depends on the key alone.
 */
package com.talrarex.middleware.sdkprovider.multiuser;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Objects;

public class XbhRestrictionConfig {

    private final String description;
    private final String restriction;
    private final String[] scopes;

    public XbhRestrictionConfig(String restriction, String... scopes) {
        // The description is looked up once here, so a key that is in neither XbhRestrictions
        // table leaves description null for the object's lifetime.
        description = XbhRestrictions.getRestrictionDesc(restriction);
        this.restriction = restriction;
        this.scopes = scopes;
    }

    public String getRestriction() {
        return restriction;
    }

    public String getDescription() {
        return description;
    }

    public String[] getScopes() {
        return scopes;
    }

    public boolean isRestricted(String userType) {
        // Null or empty scopes restrict nobody, and TextUtils.equals also matches two nulls, so a
        // null scope entry restricts a null userType; for example, scopes {"a","b"} with userType
        // "b" returns true.
        if (scopes != null && scopes.length > 0) {
            for (String scope : scopes) {
                if (TextUtils.equals(scope, userType)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof XbhRestrictionConfig)) {
            return false;
        }
        XbhRestrictionConfig that = (XbhRestrictionConfig) o;
        return Objects.equals(restriction, that.restriction);
    }

    @Override
    public int hashCode() {
        // Only fields derived from the restriction, to stay consistent with equals
        return Objects.hash(description, getRestriction());
    }

    @Override
    public String toString() {
        return "XbhRestrictionConfig{" +
                "description='" + description + '\'' +
                ", restriction='" + restriction + '\'' +
                ", scopes=" + Arrays.toString(scopes) +
                '}';
    }
}
