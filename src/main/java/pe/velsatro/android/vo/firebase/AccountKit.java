/*
 * A bean with a nested Phone bean, shaped for the Realtime Database's object mapping. Their
 * implicit no-argument constructors and their getter and setter pairs let the stored account node
 * be read into objects and written back.
 */
package pe.velsatro.android.vo.firebase;

/**
 * The account data kept for a user in the Realtime Database (users/{uid}/accountKit): the phone
 * number the account was verified with.
 */
public class AccountKit {

    private Phone phone;

    public Phone getPhone() {
        return phone;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    /**
     * A phone number as the account stores it.
     */
    public static class Phone {

        /**
         * Null when the stored phone node has no number child.
         */
        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
