/*
 * Model contract for article search and help-center settings; neither method returns a value, so
 * results reach the caller only through the f_2 callback.
 */
package zendesk.support.guide;

import bk.f_2;

import java.util.List;

import zendesk.support.HelpCenterSettings;
import zendesk.support.SearchArticle;

public interface HelpCenterMvp$Model {
    void search(List<Long> categoryIds, List<Long> sectionIds, String query, String[] labelNames, f_2<List<SearchArticle>> callback);

    void getSettings(f_2<HelpCenterSettings> callback);
}
