package com.example.config.model;

/**
 * A local purchase record; greenDAO entity of table "BILLING_MODEL" (see BillingModelDao).
 */
public class BillingModel {
    private Long id;

    public BillingModel() {
    }

    public BillingModel(Long id) {
        this.id = id;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
}
