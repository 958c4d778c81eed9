package federations.wangxin.com.trainvideo.utils;

public class HttpUtils {
    /**
     * Base64 X.509 RSA public key that RSAUtil encrypts the AES key of a request head with.
     */
    public static final String PUBLIC_KEY_STR = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApN1zPmdSa0FXMDeAAT3fm1utV6NQbzN5o/7vsACvnMUpPDqV6KBT3hpD909Yw4Iw2zFOIhGTYTecJtARvwsNOtFyhfmMdWCmaW/Uyft9yF8po1mgV/jdBuLImvdWYkivUDqcL1H4Q60Exivf3VhNORdkYH+gUMYauhoVw0aUIAq5JD37qhyColxQ8NG8zk+vTwe9mmztz8lHkzQnF++/Hu1kjpRRJeiSbbR5iHkI2Va+QdQbOLfRatYB79benRg/smXCiDF6xk4tTOAc4Gr2Y6/iZjz2Ql2n6d3AZeT2w9g+5ZcnxaJ4NX2vE7aJgADhaf7NBTZo9Xw9Te8PgKtAqQIDAQAB";
}
