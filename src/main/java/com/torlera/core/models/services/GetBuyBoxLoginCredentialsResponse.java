package com.torlera.core.models.services;

public class GetBuyBoxLoginCredentialsResponse {
}
