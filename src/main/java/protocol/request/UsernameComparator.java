/*
 * Orders UsernameVO entries for UsernameListTransaction's result. When exactly one of two users is
 * activated with a follow count above zero, that user sorts later. Otherwise an activated user
 * sorts before an inactive one, and equal activation falls to PinYinUtils.comparePinyin with
 * object2's nickname passed first.
 */
package protocol.request;

import app.BaseApplication;
import app.util.PinYinUtils;

import java.util.Comparator;

import protocol.meta.UsernameVO;

class UsernameComparator implements Comparator {
    UsernameComparator(UsernameListTransaction owner) {
        this.owner = owner;
    }

    final UsernameListTransaction owner;

    public int compareUsers(UsernameVO object1, UsernameVO object2) {

        int result = -1;
        if ((object1.isActivated() && object1.getFollow() > 0
                && (!object2.isActivated() || object2.getFollow() <= 0))
                || (object2.isActivated() && object2.getFollow() > 0
                        && (!object1.isActivated() || object1.getFollow() <= 0))) {

            // Example: object1 activated with follow 2 against an inactive object2 gives 1, so
            // object1 sorts after it.
            result = (object1.isActivated() && object1.getFollow() > 0) ? 1 : -1;
        } else {

            if ((!object1.isActivated() && object2.isActivated())
                    || (object1.isActivated() && !object2.isActivated())) {
                result = object1.isActivated() ? -1 : 1;
            } else {
                result = PinYinUtils.comparePinyin(BaseApplication.getInstance(), object2.getNickname(), object1.getNickname());
            }
        }

        return result;
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareUsers((UsernameVO) object1, (UsernameVO) object2);
    }
}
