package com.solrovan.ne.rentalnumber.mvp.entity;

/**
 * A user record of the list calls in GithubApi and UserApi. Those calls read no field of it.
 */
public class User {
}
