package kd.ebg.egf.common.framework.bank.info;

/** Host stand-in: the code and message of a bank's reply. */
public record BankResponse(String responseCode, String responseMessage) {
    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    @Override
    public String toString() {
        return responseCode + " " + responseMessage;
    }
}
