package pl.ixdavo.WGSplayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class Helpers {

    /**
     * True when the file's MD5 equals the S3 ETag that AssetDownloader stored beside it in
     * "<file>.md5"; false when either file is missing or the sums differ.
     */
    static boolean compareMd5OfFile(String filePath) {
        try {
            // S3 ETags come quoted. A missing .md5 file or data file throws and gives false.
            String eTag = MainApplication.loadFileAsString(filePath + ".md5", true).replace("\"", "").trim();
            // md5 gives lowercase hex, and equalsIgnoreCase also accepts an uppercase ETag. The
            // ETag of a multipart upload holds a '-' and never matches.
            return eTag.equalsIgnoreCase(md5(new File(filePath)));
        } catch (IOException | NoSuchAlgorithmException e) {
            return false;
        }
    }

    private static String md5(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x prints a byte unsigned, so -1 gives "ff".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
