/*
 * Stand-in for the face-verify SDK's will resources reply (the SDK is closed and not served): the
 * will id and one will per type the back end has.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result;

import java.util.List;

public class FaceWillResResult {
    public String code;
    public String msg;
    public String willId;
    public List<Will> willList;

    @Override
    public String toString() {
        return "FaceWillResResult{code=" + code + ", msg=" + msg + ", willId=" + willId
                + ", wills=" + (willList == null ? 0 : willList.size()) + "}";
    }

    public static class Will {
        /** 0 question, 1 listen and confirm, 2 nod, 3 read aloud */
        public String willType;
        public String willText;
        /** the prompt as a WAV file, Base64 */
        public String willAudio;
    }
}
