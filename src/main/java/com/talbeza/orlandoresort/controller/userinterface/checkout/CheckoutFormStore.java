/*
 * Process-wide holder for the guest checkout form's email, first name, last name and phone number,
 * so typed values outlive a single fragment instance. The guest fragment writes all four on pause
 * and reads them back when it builds its view model. Each value stays null until it is first set.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

public class CheckoutFormStore {

    private static CheckoutFormStore instance;

    private CheckoutFormStore() {}

    /**
     * Creates the single instance lazily. The second null check inside the class lock stops two
     * threads that both saw null from each creating a store.
     */
    public static CheckoutFormStore getInstance() {
        if (instance == null) {
            synchronized (CheckoutFormStore.class) {
                if (instance == null) {
                    instance = new CheckoutFormStore();
                }
            }
        }
        return instance;
    }


    private String email;
    private String firstName;
    private String phoneNumber;
    private String lastName;

    public String getEmail() {
        return email;
    }
    public String getFirstName() {
        return firstName;
    }
    public String getPhoneNumber() {
        return phoneNumber;
    }
    public String getLastName() {
        return lastName;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
