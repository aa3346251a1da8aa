package com.talbeza.orlandoresort.controller.fence.ble.model;

import java.util.Objects;

public class EddystoneBeaconInfo {

    private String namespace;
    private String instanceId;

    public EddystoneBeaconInfo(String namespace, String instanceId) {
        this.namespace = namespace;
        this.instanceId = instanceId;
    }

    /**
     * Only a 20-byte array is parsed. Any other length leaves both fields null, and two such
     * objects compare equal.
     */
    public EddystoneBeaconInfo(byte[] beaconInfoByteArray) {
        if (beaconInfoByteArray.length == 20) {
            StringBuilder namespaceHex = new StringBuilder();
            StringBuilder instanceIdHex = new StringBuilder();
            // Bytes 0-1 and 18-19 are skipped. Each byte becomes two lowercase hex chars, so 0x0a
            // gives "0a", the namespace is 20 chars and the instance ID 12.
            for (int index = 2; index < 18; index++) {

                //NOTE: need to keep number positions the same, but need leading zeros for any number less than 16
                String formattedHex = String.format("%02x", beaconInfoByteArray[index]);

                //bytes 2-11 hold the 10 byte namespace, bytes 12-17 the 6 byte instance ID
                if (index < 12) {  //need to know when we're at the 12th position to transition to creating the instanceId
                    namespaceHex.append(formattedHex);
                } else {
                    instanceIdHex.append(formattedHex);
                }
            }

            //now assign all the built-up strings to the namespace and instance objects
            namespace = namespaceHex.toString();
            instanceId = instanceIdHex.toString();
        }
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getNamespace() {
        return namespace;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EddystoneBeaconInfo that = (EddystoneBeaconInfo) o;
        // Comparison is case-sensitive, so IDs given to the String constructor need lowercase hex
        // to match parsed ones.
        return Objects.equals(namespace, that.namespace) && Objects.equals(instanceId, that.instanceId);
    }

    @Override
    public int hashCode() {

        return Objects.hash(namespace, instanceId);
    }

    @Override
    public String toString() {
        return "EddystoneBeaconInfo{" +
                "namespace='" + namespace + '\'' +
                ", instanceID='" + instanceId + '\'' +
                '}';
    }
}
