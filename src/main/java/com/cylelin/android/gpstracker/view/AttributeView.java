/*
 * Callbacks that hand lists of Attribute to an implementer after they are loaded, added, updated
 * or deleted.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Attribute;

import java.util.List;

public interface AttributeView extends BaseView {

    void onAttributesLoaded(List<Attribute> attributes);

    void onAttributesAdded(List<Attribute> attributes);

    void onAttributesUpdated(List<Attribute> attributes);

    void onAttributesDeleted(List<Attribute> attributes);

}
