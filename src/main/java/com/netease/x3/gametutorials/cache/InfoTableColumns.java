/*
 * Names the columns of the usage table and their positions. Each INDEX_ value must match its
 * column's place in the CREATE statement in AppUseDatabase, because rows are read by index from
 * queries over all columns.
 */
package com.netease.x3.gametutorials.cache;

interface InfoTableColumns {

    static final String TABLE_NAME = "InfoTable";

    static final String COLUMN_ID = "_id";

    static final String COLUMN_APP_NAME = "appName";

    static final String COLUMN_PACKAGE_NAME = "packageName";

    static final String COLUMN_INSTALLATION_TIME = "installationTime";

    static final String COLUMN_HAS_UNINSTALL = "hasuninstall";

    static final String COLUMN_UNINSTALL_TIME = "uninstallTime";

    static final String COLUMN_OPEN_SIZE = "openSize";

    static final String COLUMN_OPEN_TIME = "openTime";

    static final String COLUMN_CLOSE_TIME = "closeTime";

    static final String COLUMN_USE_TIME = "useTime";

    /**
     * The indices run from 0 to 9 in the order the columns are created.
     */
    static final int INDEX_ID = 0;

    static final int INDEX_APP_NAME = 1;

    static final int INDEX_PACKAGE_NAME = 2;

    static final int INDEX_INSTALLATION_TIME = 3;

    static final int INDEX_HAS_UNINSTALL = 4;

    static final int INDEX_UNINSTALL_TIME = 5;

    static final int INDEX_OPEN_SIZE = 6;

    static final int INDEX_OPEN_TIME = 7;

    static final int INDEX_CLOSE_TIME = 8;

    static final int INDEX_USE_TIME = 9;
}
