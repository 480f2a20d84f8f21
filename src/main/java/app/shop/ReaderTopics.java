package app.shop;

import com.torlera.core.models.services.MQTTCredentials;

import javax.inject.Inject;

/**
 * The MQTT broker of the Scan&Go readers and the topics on which a branch's QR readers publish.
 * The broker runs on the Scan&Go host; the system properties shop.mqttHost and shop.mqttPort, where
 * set, take its place. Port 8883 is the TLS port.
 */
public class ReaderTopics {

    private static final String ENTRANCE_READER = "Entrance_QR_Reader";
    private static final String SCAN_AREA_READER = "Scan_Area_QR_Reader";

    @Inject
    public ReaderTopics() {
    }

    public MQTTCredentials createCredentials() {
        String host = System.getProperty("shop.mqttHost", AppConfig.getShelfHost());
        int port = Integer.getInteger("shop.mqttPort", 8883);
        return new MQTTCredentials(host, port, port == 8883, null, null);
    }

    /**
     * The topic of the reader at the branch's entrance or showroom; without a device name the
     * entrance reader's.
     */
    public String buildReaderTopic(String branchKey, String accessDevice) {
        return new PathBuilder().appendAll("branches", branchKey,
                accessDevice != null && accessDevice.length() > 0 ? accessDevice : ENTRANCE_READER).build();
    }

    public String buildScanAreaTopic(String branchKey) {
        return new PathBuilder().appendAll("branches", branchKey, SCAN_AREA_READER).build();
    }
}
