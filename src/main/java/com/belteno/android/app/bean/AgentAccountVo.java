/*
 * Carries two double amounts, agent_frozen and agent_scores, with plain getters and setters and no
 * checks.
 */
package com.belteno.android.app.bean;

public class AgentAccountVo {
    /**
     * Both fields stay 0.0 until set.
     */
    private double agent_frozen;
    private double agent_scores;

    public AgentAccountVo() {
    }

    public double getAgent_frozen() {
        return agent_frozen;
    }

    public void setAgent_frozen(double agent_frozen) {
        this.agent_frozen = agent_frozen;
    }

    public double getAgent_scores() {
        return agent_scores;
    }

    public void setAgent_scores(double agent_scores) {
        this.agent_scores = agent_scores;
    }
}
