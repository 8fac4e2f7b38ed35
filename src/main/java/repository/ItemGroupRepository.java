/*
 * Static lookups of item groups by a scanned code, and a delete of a group's code link. Every
 * lookup returns null and delete does nothing, whatever spec or code is passed.
 */
package repository;

import models.ItemGroupSpec;
import nodes.ItemGroup;

/**
 * Item groups by the codes linked to them. The app's data keeps no item groups (the items that
 * share a name stand for one, keyed by that name) and a code is linked to a node, never to such a
 * group, so no code finds a group: the lookups answer null, and a group's code link has nothing to
 * delete.
 */
public final class ItemGroupRepository {
    /**
     * Private, so the class is used only through its static methods.
     */
    private ItemGroupRepository() {
    }

    public static ItemGroup findByLinkId(ItemGroupSpec spec, String linkId) {
        return null;
    }

    public static ItemGroup findByCode(ItemGroupSpec spec, String code) {
        return null;
    }

    public static void delete(ItemGroupSpec spec) {
    }
}
