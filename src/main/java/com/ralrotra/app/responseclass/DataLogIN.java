/*
 * Gson shape of a status/message reply whose data holds a wallet.
 */
package com.ralrotra.app.responseclass;

public class DataLogIN {
    public boolean status;
    public String message;
    public Data data;

    public static class Data {
        public int wallet;
    }
}
