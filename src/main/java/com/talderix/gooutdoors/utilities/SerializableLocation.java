/*
 * An immutable latitude and longitude pair that can be serialized, with value equality and a
 * matching hash.
 */
package com.talderix.gooutdoors.utilities;

import java.io.Serializable;

public final class SerializableLocation implements Serializable {
    public final double latitude;
    public final double longitude;

    public SerializableLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SerializableLocation) {
                SerializableLocation serializableLocation = (SerializableLocation) obj;
                // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from
                // -0.0, which keeps equals consistent with hashCode.
                return Double.compare(this.latitude, serializableLocation.latitude) == 0 && Double.compare(this.longitude, serializableLocation.longitude) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example: for latitude 0.0 and longitude 0.0 both hashes are 0, giving 0. Swapping
        // two distinct values usually changes the result, because only the latitude hash is
        // multiplied by 31.
        return (Double.hashCode(this.latitude) * 31) + Double.hashCode(this.longitude);
    }

    @Override
    public final String toString() {
        return "SerializableLocation(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
