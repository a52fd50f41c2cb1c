/*
 * Wraps the remote file service at dap.dmc.url for uploading, share links, login tokens,
 * downloads, renaming and online preview URLs. Each public method builds its URL from that base
 * plus a versioned API path. It sends the call through HttpService with a header built from the
 * tenant and, except for login, the locale and a token. A non-2xx status or any exception becomes
 * a logged failure and a fallback return value. JSON replies are unwrapped from their "data"
 * entry, except for login, which reads "userToken" at the top level and sends the password as a
 * double SHA-256 hash built by buildPassword.
 */
package com.drarenor.fileparsing.service;

import com.drarenor.fileparsing.beans.AthenaBasicHttpRequestHead;
import com.drarenor.fileparsing.beans.DmcFileRequest;
import com.drarenor.fileparsing.beans.DmcFileResponse;
import com.drarenor.fileparsing.beans.DmcShareFileRequest;
import com.drarenor.fileparsing.common.util.DateTimeUtil;
import com.drarenor.fileparsing.common.util.JSONUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.MultipartBodyBuilder;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class DmcService {

	private static final Logger log = LoggerFactory.getLogger(DmcService.class);
	/**
	 * The v1 prefix is used only for login; all other calls go through v2.
	 */
	private static final String API_PREFIX = "/api/dmc/v2/";
	private static final String API_PREFIX_V1 = "/api/dmc/v1/";

	@Value("${dap.dmc.url}")
	private String dmcUrl;

	@Autowired
	private HttpService httpService;

	/**
	 * Default lifetime in days, used by getPreviewUrl only when the caller passes no day count of
	 * its own.
	 */
	@Value("${file.expireDate}")
	private int amountDay;

	public DmcFileResponse uploadFile(String userToken, String locale, String tenantId, DmcFileRequest file) {
		// Upload, share, download, preview and rename use the fixed "asada" bucket segment, while
		// getFileShareData and getPreviewUrl take the bucket from the caller.
		String url = this.dmcUrl + API_PREFIX + "file/" + "asada" + "/upload";
		MultipartBodyBuilder builder = new MultipartBodyBuilder();
		// The multipart body has two parts: the file content read from disk, and a "fileInfo" part
		// that carries its own UTF-8 JSON content type.
		builder.part("file", new FileSystemResource(file.getFile()));
		builder.part("fileInfo", JSONUtils.toJsonString(file.getFileInfo())).header("Content-Type",
				"application/json;charset=UTF-8");
		try {
			Map response = this.httpService.doPostForEntity(url,
					new AthenaBasicHttpRequestHead(tenantId,locale,userToken).setContentType(MediaType.MULTIPART_FORM_DATA_VALUE), builder.build(),
					Map.class);
			if (CollectionUtils.isEmpty(response)) {
				return null;
			}
			// The "data" value is serialized and parsed again to convert the generic map into a
			// DmcFileResponse.
			return JSONUtils.parseObject(JSONUtils.toJsonString(response.get("data")),
					DmcFileResponse.class);
		} catch (Exception e) {
			log.error("上传文件中心失败，错误原因{}：", e.getMessage());
		}
		return null;
	}

	public String getShareUrl(String userToken, String locale, String tenantId, DmcShareFileRequest file) {
		String url = this.dmcUrl + API_PREFIX + "file/" + "asada" + "/share";
		ParameterizedTypeReference<Map<String, Object>> responseType = new ParameterizedTypeReference<>() {
		};
		try {
			ResponseEntity<Map<String, Object>> responseEntity = this.httpService.doPost(url,
					new AthenaBasicHttpRequestHead(tenantId,locale,userToken), JSONUtils.toJsonString(file), responseType);
			if (responseEntity.getStatusCode().is2xxSuccessful()
					&& !CollectionUtils.isEmpty(responseEntity.getBody())) {
				// The share link sits under data.url; a missing data entry throws on the next
				// line, and that exception is caught, giving null.
				Map<String, Object> data = (Map<String, Object>) responseEntity.getBody().get("data");
				return (String) data.get("url");
			}
		} catch (Exception e) {
			log.error("获取文件分享链接失败，错误原因{}：", e.getMessage());
		}
		return null;
	}

	public Map<String, Object> getFileShareData(String userToken,String bucket, String locale, String tenantId, DmcShareFileRequest file) {
		String url = this.dmcUrl + API_PREFIX + "file/" + bucket + "/share";
		ParameterizedTypeReference<Map<String, Object>> responseType = new ParameterizedTypeReference<>() {
		};
		try {
			ResponseEntity<Map<String, Object>> responseEntity = this.httpService.doPost(url,
					new AthenaBasicHttpRequestHead(tenantId,locale,userToken), JSONUtils.toJsonString(file),
					responseType);
			// Unlike getShareUrl, the whole data map is returned, and a missing data entry yields
			// null instead of an exception.
			if (responseEntity.getStatusCode().is2xxSuccessful()
					&& !CollectionUtils.isEmpty(responseEntity.getBody()) && responseEntity.getBody().get("data")!=null) {
				return (Map<String, Object>) responseEntity.getBody().get("data");
			}
		} catch (Exception e) {
			log.error("获取文件分享链接失败，错误原因{}：", e.getMessage());
		}
		return null;
	}

	public String getDMCUserToken(String tenantId, String agileDataUsername, String agileDataPassword) {
		String url = this.dmcUrl + API_PREFIX_V1 + "auth/login";
		ParameterizedTypeReference<Map<String, Object>> responseType = new ParameterizedTypeReference<>() {
		};
		Map<String, String> pars = new HashMap<>(3);
		pars.put("tenantId",tenantId);
		pars.put("username",agileDataUsername);
		pars.put("pwdhash",buildPassword(agileDataPassword));
		try {
			ResponseEntity<Map<String, Object>> responseEntity = this.httpService.doPost(url,
					new AthenaBasicHttpRequestHead().setTenantId(tenantId), JSONUtils.toJsonString(pars),
					responseType);
			if (responseEntity.getStatusCode().is2xxSuccessful()
					&& !CollectionUtils.isEmpty(responseEntity.getBody())) {
				Map<String, Object> data = responseEntity.getBody();
				// The token is read from the top level of the body, not from a data wrapper.
				return (String) data.get("userToken");
			}
		} catch (Exception e) {
			log.error("获取用户token失败，错误原因{}：", e.getMessage());
		}
		return null;
	}

	private String buildPassword(String agileDataPassword) {
		try {
			// 两次SHA-256后Base64编码
			MessageDigest sha256MessageDigest = MessageDigest.getInstance("SHA-256");
			sha256MessageDigest.update(agileDataPassword.getBytes(StandardCharsets.UTF_8));
			// digest() resets the instance, so the following update hashes only the first 32-byte
			// digest, giving SHA-256(SHA-256(password)); the final 32 bytes encode to 44 Base64
			// characters.
			byte[] tempByte = sha256MessageDigest.digest();
			sha256MessageDigest.update(tempByte);
			return new String(Base64.getEncoder().encode(sha256MessageDigest.digest()));
		} catch (Exception e) {
			log.error("dmc密码加密错误，错误原因{}：", e.getMessage());
			return agileDataPassword;
		}
	}

	/**
	 * Fetches from the preview endpoint as a boxed Byte[], whereas getFileDownloadById uses the
	 * download endpoint and returns primitive bytes.
	 */
	public Byte[] downloadById(Object fileId, String tenantId, String locale, String token) {
		String url = this.dmcUrl + API_PREFIX + "file/" + "asada" + "/preview/" + fileId;
		ParameterizedTypeReference<Byte[]> responseType = new ParameterizedTypeReference<>() {
		};
		try {
			ResponseEntity<Byte[]> responseEntity = this.httpService.doGet(url,
					new AthenaBasicHttpRequestHead(tenantId,locale,token), Collections.EMPTY_MAP, responseType);
			if (responseEntity.getStatusCode().is2xxSuccessful()) {
				return responseEntity.getBody();
			}
		} catch (Exception e) {
			log.error("获取文件失败，错误原因{}：", e.getMessage());
		}
		return null;
	}

	/**
	 * Returns the raw file bytes, or null on a non-2xx status or failure; CreatePPTService checks
	 * for that null before writing a template copy.
	 */
	public byte[] getFileDownloadById(Object fileId, String tenantId, String locale, String token) {
		String url = this.dmcUrl + API_PREFIX + "file/" + "asada" + "/download/" + fileId;
		try {
			ResponseEntity<byte[]> responseEntity = this.httpService.doGet(url,
					new AthenaBasicHttpRequestHead(tenantId,locale,token), Collections.EMPTY_MAP, byte[].class);
			if (responseEntity.getStatusCode().is2xxSuccessful()) {
				return responseEntity.getBody();
			}
		} catch (Exception e) {
			log.error("获取文件失败，错误原因{}：", e.getMessage());
		}
		return null;
	}

	/**
	 * 修改dmc文件名称
	 * @param dmcFileId
	 * @param agileDataBucket
	 * @param fileName
	 * @param userToken
	 * @param dmcToken
	 * @param tenantId
	 * @param locale
	 * @return
	 */
	public Map<String, Object> rename(String dmcFileId, String agileDataBucket, String fileName,String userToken, String dmcToken, String tenantId, String locale) {
		String url = this.dmcUrl + API_PREFIX + "fileinfo/" + "asada" + "/rename";
		ParameterizedTypeReference<Map<String, Object>> responseType = new ParameterizedTypeReference<>() {
		};
		Map<String, String> pars = new HashMap<>(2);
		pars.put("id",dmcFileId);
		pars.put("fileName",fileName);
		try {
			// The request is authenticated with dmcToken, and the body carries only the file id
			// and the new name.
			ResponseEntity<Map<String, Object>> responseEntity = this.httpService.doPost(url,
					new AthenaBasicHttpRequestHead(tenantId,locale,dmcToken), JSONUtils.toJsonString(pars),
					responseType);
			// Success also requires the body's "success" flag to be true; a missing flag makes the
			// unboxing throw, which is caught below.
			if (responseEntity.getStatusCode().is2xxSuccessful()
					&& !CollectionUtils.isEmpty(responseEntity.getBody()) && (Boolean) responseEntity.getBody().get("success")) {
				return (Map<String, Object>) responseEntity.getBody().get("data");
			}
		} catch (Exception e) {
			log.error("修改文件名称失败，错误原因{}：", e.getMessage());
		}
		// Failures return an immutable empty map rather than null.
		return Collections.emptyMap();
	}

	public String getPreviewUrl(String dmcToken, String locale, String tenantId, String fileId, boolean isTemplate, String bucket, Double amountDay) {
		String time = "";
		// Expiry precedence: template files always send Time=0, otherwise the day count argument
		// is used, and only then the configured file.expireDate default.
		if (isTemplate) {
			time += "0";
		} else if (amountDay != null) {
			time += DateTimeUtil.getNextWeekTimeToInt(amountDay);
		} else {
			time += DateTimeUtil.getNextWeekTimeToInt(this.amountDay);
		}
		// The computed value is passed as the Time query parameter.
		String url = this.dmcUrl + API_PREFIX + "file/" + bucket + "/online/preview/url/" + fileId + "?Time=" + time ;
		ParameterizedTypeReference<Map<String, Object>> responseType = new ParameterizedTypeReference<>() {
		};
		try {
			ResponseEntity<Map<String, Object>> responseEntity = this.httpService.doGet(url,
					new AthenaBasicHttpRequestHead(tenantId,locale,dmcToken), Collections.EMPTY_MAP, responseType);
			// previewUrl is read only when data is a map; any other shape falls through to the
			// empty string.
			if (responseEntity.getStatusCode().is2xxSuccessful()
					&& responseEntity.getBody().get("data")!=null && responseEntity.getBody().get("data") instanceof Map) {
				return (String) ((Map<String, Object>)(responseEntity.getBody().get("data"))).get("previewUrl");
			}
		} catch (Exception e) {
			log.error("获取文件失败，错误原因{}：", e.getMessage());
		}
		// An empty string, not null, signals failure to callers.
		return "";
	}
}
