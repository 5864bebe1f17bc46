/*
 * Query criteria type; ByField pairs a field name, taken from its string constants, with a string
 * value, and its factories fill in the field name.
 */
package com.dalsaren.root.core.api.sync;

import com.dalsaren.root.core.api.lightbox.LightBox;

public interface Specification {

    /**
     * Each constant is a stored field name; note that SERVER_ID is the field "id".
     */
    class ByField implements Specification {

        public static final String LOCAL_ID = "localId";

        public static final String SERVER_ID = "id";

        public static final String ENTITY_STATUS = "entityStatus";

        public static final String CREATED_AT = "createdAt";

        public static final String UPDATED_AT = "updatedAt";

        public static final String PRIORITY = "priority";

        public static final String INVISIBLE = "invisible";

        public static final String COMMAND = "command";

        public static final String INDEX = "index";

        public static final String ENTITY_LOCAL_ID = "entityLocalId";

        public static final String LIGHT_BOX_LOCAL_ID = "localLightBoxId";

        public final String fieldName;

        /**
         * The value is held as a String whatever the field's type.
         */
        public final String fieldValue;

        public ByField(String fieldName, String fieldValue) {
            this.fieldName = fieldName;
            this.fieldValue = fieldValue;
        }

        public static ByField byLocalId(String value) {
            return new ByField(LOCAL_ID, value);
        }

        /**
         * Uses the light box's local id, so a null argument throws NullPointerException.
         */
        public static ByField byLightBox(LightBox value) {
            return new ByField(LIGHT_BOX_LOCAL_ID, value.getLocalId());
        }
        public static ByField byEntityId(String value) {
            return new ByField(ENTITY_LOCAL_ID, value);
        }
    }
}
