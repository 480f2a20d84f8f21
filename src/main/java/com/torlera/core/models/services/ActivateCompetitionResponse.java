/*
 * Response with a status code and a token, both null until their setters run, since only the
 * default constructor exists. equals and hashCode read the fields through the getters, status code
 * first, then token.
 */
package com.torlera.core.models.services;

public class ActivateCompetitionResponse {
  private String statusCode;
  private String token;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ActivateCompetitionResponse that = (ActivateCompetitionResponse) o;

    // Null status codes on both sides count as equal; one null and one set do not.
    if (getStatusCode() != null ? !getStatusCode().equals(that.getStatusCode())
        : that.getStatusCode() != null) {
      return false;
    }
    return getToken() != null ? getToken().equals(that.getToken()) : that.getToken() == null;
  }

  public String getStatusCode() {
    return statusCode;
  }

  public String getToken() {
    return token;
  }

  @Override
  public int hashCode() {
    // E.g. status code "a" (hash 97) and a null token give 97, then 31*97 + 0 = 3007.
    int result = getStatusCode() != null ? getStatusCode().hashCode() : 0;
    result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
    return result;
  }

  public void setStatusCode(String statusCode) {
    this.statusCode = statusCode;
  }

  public void setToken(String token) {
    this.token = token;
  }

  @Override
  public String toString() {
    return "ActivateCompetitionResponse{" +
        "statusCode='" + statusCode + '\'' +
        ", token='" + token + '\'' +
        '}';
  }
}
