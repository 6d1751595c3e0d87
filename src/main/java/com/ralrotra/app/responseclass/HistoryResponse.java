/*
 * Gson shape of a history reply: records of game, digits, date, points.
 */
package com.ralrotra.app.responseclass;

import java.util.List;

public class HistoryResponse {
    public List<Record> data;

    public static class Record {
        public String game, digits, date;
        public int points;
    }
}
