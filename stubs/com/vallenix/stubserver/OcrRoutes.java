package com.vallenix.stubserver;

import com.vallenix.stubserver.StubServer.Call;
import com.vallenix.stubserver.StubServer.Failure;
import com.vallenix.stubserver.StubServer.Raw;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Stand-in for the OCR server's upload paths: the answer sheet (AlgoApi, answered in a BaseRsp
 * envelope) and a question's answer (OcrApis: /android/{tiCourse}/ocr/question/{questionId},
 * answered with the recognition itself). It recognises nothing: it keeps each uploaded image
 * (StubState.ocrUploads) and answers the recognition a run put in for that path
 * (StubState.putOcrRecognition); with none the upload fails (a failure envelope, or HTTP 404).
 */
final class OcrRoutes {
    private OcrRoutes() {
    }

    static void register(StubServer s) {
        s.api("POST", "/android/answer_sheet_ocr", false, OcrRoutes::answerSheet);
        s.api("POST", "/android/*", false, OcrRoutes::question);
    }

    private static Object answerSheet(Call c) {
        Object recognition = c.state().ocrUpload(upload(c));
        if (recognition == null) {
            throw new Failure(StubState.BAD_REQUEST, "未识别到答题卡");
        }
        return recognition;
    }

    private static Object question(Call c) {
        if (!c.path.matches("/android/[\\w-]+/ocr/question/\\d+")) {
            return Raw.json(404, StubServer.envelope(404, "not found: " + c.path, null));
        }
        Object recognition = c.state().ocrUpload(upload(c));
        return Raw.json(recognition == null ? 404 : 200,
                recognition == null ? StubServer.envelope(404, "no recognition", null) : recognition);
    }

    /** The "file" part of a multipart/form-data body. */
    private static StubState.OcrUpload upload(Call c) {
        int at = c.contentType == null ? -1 : c.contentType.indexOf("boundary=");
        if (at < 0) {
            throw new Failure(StubState.BAD_REQUEST, "参数错误: file");
        }
        String boundary = "--" + c.contentType.substring(at + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one char and back, so the image bytes survive the split.
        String body = new String(c.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"file\"")) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            int name = headers.indexOf("filename=\"");
            String fileName = name < 0 ? null : headers.substring(name + 10, headers.indexOf('"', name + 10));
            byte[] image = part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            return new StubState.OcrUpload(c.path, new HashMap<>(c.query), fileName, image);
        }
        throw new Failure(StubState.BAD_REQUEST, "参数错误: file");
    }
}
