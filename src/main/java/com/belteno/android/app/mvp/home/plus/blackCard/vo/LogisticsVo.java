/*
 * Holds a logistic code, a shipper code, a state and a list of `Traces` entries. Each accessor
 * reads or replaces one field with no checks. All fields start null until set.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.vo;

import java.util.List;

public class LogisticsVo {
    private String logisticCode;
    private String shipperCode;
    private String state;
    private List<Traces> traces;

    public LogisticsVo() {
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public String getShipperCode() {
        return shipperCode;
    }

    public void setShipperCode(String shipperCode) {
        this.shipperCode = shipperCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<Traces> getTraces() {
        return traces;
    }

    /**
     * Stores the given list reference itself, so later changes to that list are seen through
     * `getTraces`.
     */
    public void setTraces(List<Traces> traces) {
        this.traces = traces;
    }
}
