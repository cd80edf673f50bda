/*
 * Plain holder for a landing URL, a creative URL and a markup id, all nullable.
 */
package app.model;

import androidx.annotation.Nullable;

public final class MarkupInfo
{
    @Nullable
    public String landingUrl;
    @Nullable
    public String creativeUrl;
    @Nullable
    public String markupId;
}
