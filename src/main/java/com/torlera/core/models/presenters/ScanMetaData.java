/*
 * Describes one barcode scan: the decoded text, where it sits (PositionMetaData), its barcode
 * format and whether the text is an article number or an EAN. Dagger can build it through the
 * @Inject constructor, as ScanMetaData_Factory does, and callers then fill it in with setters.
 * equals and hashCode cover all four fields.
 */
package com.torlera.core.models.presenters;

import java.io.Serializable;

import app.shop.ScannedBarcodeFormat;
import javax.inject.Inject;

public class ScanMetaData implements Serializable {
    /**
     * Leaves value, barcodeType and valueType null until their setters run; only positionMetaData
     * starts out non-null.
     */
    @Inject
    public ScanMetaData() {
    }

    private String value;
    /**
     * Starts as a fresh PositionMetaData so a new object's getter is non-null, though the setter
     * accepts null; Java serialization of this class succeeds only if this object and barcodeType
     * are serializable too.
     */
    private PositionMetaData positionMetaData = new PositionMetaData();
    private ScannedBarcodeFormat barcodeType;
    private ValueType valueType;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ScanMetaData that = (ScanMetaData) o;

        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
        }
        if (positionMetaData != null ? !positionMetaData.equals(that.positionMetaData) : that.positionMetaData != null) {
            return false;
        }
        // barcodeType is compared with != rather than equals, so two distinct ScannedBarcodeFormat objects that are
        // equal still make the scans differ.
        if (barcodeType != that.barcodeType) {
            return false;
        }
        // Enum constants are singletons, so == fully decides equality for valueType, null
        // included.
        return valueType == that.valueType;
    }

    public ScannedBarcodeFormat getBarcodeType() {
        return barcodeType;
    }

    public PositionMetaData getPositionMetaData() {
        return positionMetaData;
    }

    public String getValue() {
        return value;
    }

    public ValueType getValueType() {
        return valueType;
    }

    @Override
    public int hashCode() {
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + (positionMetaData != null ? positionMetaData.hashCode() : 0);
        result = 31 * result + (barcodeType != null ? barcodeType.hashCode() : 0);
        result = 31 * result + (valueType != null ? valueType.hashCode() : 0);
        return result;
    }

    public void setBarcodeType(ScannedBarcodeFormat barcodeType) {
        this.barcodeType = barcodeType;
    }

    public void setPositionMetaData(PositionMetaData positionMetaData) {
        this.positionMetaData = positionMetaData;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueType(ValueType valueType) {
        this.valueType = valueType;
    }

    @Override
    public String toString() {
        return "ScanMetaData{" +
                "value='" + value + '\'' +
                ", positionMetaData=" + positionMetaData +
                ", barcodeType=" + barcodeType +
                ", valueType=" + valueType +
                '}';
    }

    /**
     * Kind of scanned text: ARTICLE or EAN.
     */
    public enum ValueType {
        ARTICLE,
        EAN
    }
}
