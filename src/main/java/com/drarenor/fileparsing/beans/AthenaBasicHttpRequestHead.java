/*
 * Mutable holder for request header values such as client agent, locale, tokens, tenant, routing
 * and content type, with Lombok-generated accessors whose setters return this for chaining; the
 * constructors set different defaults.
 */
package com.drarenor.fileparsing.beans;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class AthenaBasicHttpRequestHead {

  private static final long serialVersionUID = 5146518154657372801L;

  /**
   * client端代理.
   */
  private String clientAgent = "webplatform";

  /**
   * 区域.
   */
  private String locale;

  /**
   * 用户token.
   */
  private String userToken;

  /**
   * 租戶Id.
   */
  private String tenantId;

  /**
   * 代理的enterprise Token.
   */
  private String proxyToken;

  /**
   * token.
   */
  private String token;

  /**
   * routerkey.
   */
  private String routerKey;

  /**
   * 来源标志.
   */
  private String source;

  /**
   * 是否本地处理.
   */
  private Boolean locally;

  /**
   * 消息Id.
   */
  private String messageId;

  /**
   * contentType.
   */
  private String contentType = "application/json; charset=UTF-8";

  /**
   * Locale and userToken become empty strings rather than null; clientAgent and contentType keep
   * their field defaults, and the rest stay null.
   */
  public AthenaBasicHttpRequestHead() {
    this.locale = "";
    this.userToken = "";
  }

  /**
   * Chains to the no-argument constructor, so locale stays empty while userToken is replaced.
   */
  public AthenaBasicHttpRequestHead(String userToken) {
    this();
    this.userToken = userToken;
  }

  /** 建構子. **/
  @Deprecated
  public AthenaBasicHttpRequestHead(String locale, String userToken) {
    // Skips this(), so null arguments leave the fields null, and token stays null, unlike the
    // three- and four-argument forms.
    this.locale = locale;
    this.userToken = userToken;
  }

  public AthenaBasicHttpRequestHead(String tenantId, String locale, String userToken) {
    this.tenantId = tenantId;
    this.locale = locale;
    this.userToken = userToken;
    // Token mirrors userToken, so both getters return the same value.
    this.token = userToken;
  }

  public AthenaBasicHttpRequestHead(String clientAgent, String locale, String userToken,
      String tenantId) {
    this.clientAgent = clientAgent;
    this.locale = locale;
    this.userToken = userToken;
    this.token = userToken;
    this.tenantId = tenantId;
  }
}
